/*
 * Declares the commands a filter-screen presenter sends to its view: price text and range, routes,
 * airline selection counts, toggle states and the chosen sort. Every method inherits the
 * class-level strategy, so each call reaches the attached views once and is not replayed on every
 * reattach.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main

import com.evtetec.android.refactor.model.filters.avia.AirplaneChangeOption
import com.evtetec.android.refactor.model.filters.avia.RouteData
import com.evtetec.android.refactor.model.filters.avia.SortVariant
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface FilterMainView : MvpView {

    fun updatePrice(price: String, currencySymbol: String)

    /**
     * Overload that takes an Int resource id for the currency symbol instead of the symbol text.
     */
    fun updatePrice(price: String, currencySymbolResId: Int)

    fun setPriceRange(maxPrice: Long, minPrice: Long)

    fun setTicketPrice(price: Long)

    fun setRoutes(routes: List<RouteData>)

    fun showFilterResult()

    fun setSelectedAirlinesCount(selected: String, total: String)

    fun setSelectedAirlinesAll()

    fun setAirplaneOption(airplaneChangeOption: AirplaneChangeOption)

    fun setHubSelection(isChecked: Boolean)

    fun setNightTripSelection(isChecked: Boolean)

    fun setBaggageOnlySelection(isChecked: Boolean)

    fun setSelectedSortVariant(selectedVariants: SortVariant)
}
