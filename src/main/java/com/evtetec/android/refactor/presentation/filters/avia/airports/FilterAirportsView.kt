/*
 * Declares what a presenter can ask of the airport filter screen: show or refresh the selectable
 * airport list, set the buttons state, and set selection flags. Each call is delivered once, not
 * replayed.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports

import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface FilterAirportsView : MvpView {

    fun setAirports(selectableData: List<SelectableCodeNameData>)

    fun updateAirports(selectableData: List<SelectableCodeNameData>)

    fun updateButtonsState(isSelected: Boolean)

    fun initAirportSelection(isChecked: Boolean)

    fun setAllAirportsSelection(isSelected: Boolean)

}
