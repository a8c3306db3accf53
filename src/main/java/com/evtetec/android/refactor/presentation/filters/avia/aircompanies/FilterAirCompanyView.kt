/*
 * Commands the presenter sends to the airline filter screen; OneExecutionStateStrategy runs each
 * command once, with no replay when the view re-attaches.
 */
package com.evtetec.android.refactor.presentation.filters.avia.aircompanies

import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface FilterAirCompanyView : MvpView {
    fun setAirlines(selectableData: List<SelectableCodeNameData>)
    /**
     * Called by the presenter with a new list after select-all has set every entry to the same
     * selection.
     */
    fun updateAirlines(selectableData: List<SelectableCodeNameData>)
    fun showFilterResult()
    fun updateButtonsState(isSelected: Boolean)
    fun setAllAirlinesSelection(isSelected: Boolean)
}
