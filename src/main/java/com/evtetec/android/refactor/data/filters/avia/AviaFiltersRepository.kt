/*
 * Declares the state store for flight search filters. It holds price bounds and a user price, the
 * airplane change option, hub, night-trip and baggage flags, airlines, sorting, per-direction
 * route filters and the current fare data. Callers read and set single values, or replace the
 * whole set from a FiltersParamsTemp snapshot. In the implementation below, calls for base state,
 * reset, temp loading and clearing are passed on to the filter data object.
 */
package com.evtetec.android.refactor.data.filters.avia

import com.evtetec.core.common.utils.Currency
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData
import com.evtetec.android.refactor.model.filters.avia.AirplaneChangeOption
import com.evtetec.android.refactor.model.filters.avia.AviaFilterData
import com.evtetec.android.refactor.model.filters.avia.FiltersParamsTemp
import com.evtetec.android.refactor.model.filters.avia.RouteFilter
import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.evtetec.android.refactor.model.filters.avia.SortVariant

interface AviaFiltersRepository {

    fun initBaseState()

    fun updateMaxTicketPrice(price: Long)
    fun updateMinTicketPrice(price: Long)
    /**
     * User-chosen price, kept apart from the min and max bounds.
     */
    fun updateUserTicketPrice(price: Long)

    fun getMaxTicketPrice(): Long
    fun getMinTicketPrice(): Long
    fun getUserTicketPrice(): Long

    fun getCurrency(): Currency?

    fun getBaseFares(): Collection<FareData>?

    fun getAirlines(): List<SelectableCodeNameData>

    fun getCurrentAirplaneChangeOption(): AirplaneChangeOption
    fun setCurrentAirplaneChangeOption(option: AirplaneChangeOption)

    fun isHub(): Boolean
    fun isWithoutNightTrip(): Boolean
    fun isBaggageOnly(): Boolean

    fun setHub(isHub: Boolean)
    fun setWithoutNightTrip(isWithoutNightTrip: Boolean)
    fun setBaggageOnly(isBaggageOnly: Boolean)

    fun getCurrentSortVariant(): SortVariant
    fun setCurrentSortVariant(variant: SortVariant)

    fun resetFilters()
    fun resetTemp()

    fun getRequestDirections(): List<RequestData.RequestDirection>?

    fun loadTempFilters()

    /**
     * The index is nullable. The implementation returns null when no route filter exists for it.
     */
    fun getRouteByIndex(directionIndex: Int?): RouteFilter?

    fun isAnyFilterApplied(): Boolean

    fun clearFilters()

    fun updateFaresData(faresData: FaresData)

    fun getAviaFilterData(): AviaFilterData

    fun updateAviaFilterData(filters: FiltersParamsTemp)
}
