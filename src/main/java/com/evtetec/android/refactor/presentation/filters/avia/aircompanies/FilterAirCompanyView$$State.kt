/*
 * Stands between the presenter and FilterAirCompanyView. Each of its five view methods wraps its
 * call in a Command tagged with the method's name and hands it to apply. Every command uses
 * OneExecutionStateStrategy, and mViewCommands from MvpViewState receives each command before the
 * attached views do and again after they have run.
 */
package com.evtetec.android.refactor.presentation.filters.avia.aircompanies

import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `FilterAirCompanyView$$State` : MvpViewState<FilterAirCompanyView>(), FilterAirCompanyView {
    override fun setAirlines(selectableData: List<SelectableCodeNameData>) = apply(Command("setAirlines") { it.setAirlines(selectableData) })
    override fun updateAirlines(selectableData: List<SelectableCodeNameData>) = apply(Command("updateAirlines") { it.updateAirlines(selectableData) })
    override fun showFilterResult() = apply(Command("showFilterResult") { it.showFilterResult() })
    override fun updateButtonsState(isSelected: Boolean) = apply(Command("updateButtonsState") { it.updateButtonsState(isSelected) })
    override fun setAllAirlinesSelection(isSelected: Boolean) = apply(Command("setAllAirlinesSelection") { it.setAllAirlinesSelection(isSelected) })

    // Queued until a view attaches; run once on each attached view, then dropped.
    private fun apply(command: Command) {
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays in mViewCommands as beforeApply
        // left it.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    /**
     * The action lambda captures the arguments of the view call, so a later replay sends the same
     * values. The tag is the view method's name.
     */
    inner class Command(tag: String, private val action: (FilterAirCompanyView) -> Unit) :
        ViewCommand<FilterAirCompanyView>(tag, OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterAirCompanyView) = action(view)
    }
}
