/*
 * Records every call made on the airport filter view as a command and passes it on to each
 * attached view. Each method builds its command and hands it to mViewCommands.beforeApply, which
 * queues it under the one-execution strategy. If no view is attached, the method returns at that
 * point and the command stays queued for a view that attaches later. Otherwise the method calls
 * the same method on each view, then calls afterApply so the command is not delivered a second
 * time.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports

import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `FilterAirportsView$$State` : MvpViewState<FilterAirportsView>(), FilterAirportsView {

    override fun setAirports(selectableData: List<SelectableCodeNameData>) {
        val command = SetAirportsCommand(selectableData)
        mViewCommands.beforeApply(command)

        // Null or empty means no view is attached yet. Returning before afterApply keeps the
        // command pending, so the call is applied once a view attaches instead of being lost.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAirports(selectableData)
        }

        // This runs only after every attached view has received the call. Under the one-execution
        // strategy it removes the command from the queue, so a view that attaches later does not
        // get it again.
        mViewCommands.afterApply(command)
    }

    override fun updateAirports(selectableData: List<SelectableCodeNameData>) {
        val command = UpdateAirportsCommand(selectableData)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateAirports(selectableData)
        }

        mViewCommands.afterApply(command)
    }

    override fun updateButtonsState(isSelected: Boolean) {
        val command = UpdateButtonsStateCommand(isSelected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateButtonsState(isSelected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This follows the same order as setAirports. A checked flag passed while no view is attached
     * reaches the next view that attaches.
     */
    override fun initAirportSelection(isChecked: Boolean) {
        val command = InitAirportSelectionCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initAirportSelection(isChecked)
        }

        mViewCommands.afterApply(command)
    }

    override fun setAllAirportsSelection(isSelected: Boolean) {
        val command = SetAllAirportsSelectionCommand(isSelected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAllAirportsSelection(isSelected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This is the queued form of setAirports. It holds the list reference it was given and passes
     * that same list to the view when the command is applied. The tag string names the view method
     * it replays.
     */
    inner class SetAirportsCommand(val selectableData: List<SelectableCodeNameData>) :
        ViewCommand<FilterAirportsView>("setAirports", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterAirportsView) {
            view.setAirports(selectableData)
        }
    }

    inner class UpdateAirportsCommand(val selectableData: List<SelectableCodeNameData>) :
        ViewCommand<FilterAirportsView>("updateAirports", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterAirportsView) {
            view.updateAirports(selectableData)
        }
    }

    inner class UpdateButtonsStateCommand(val isSelected: Boolean) :
        ViewCommand<FilterAirportsView>("updateButtonsState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterAirportsView) {
            view.updateButtonsState(isSelected)
        }
    }

    inner class InitAirportSelectionCommand(val isChecked: Boolean) :
        ViewCommand<FilterAirportsView>("initAirportSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterAirportsView) {
            view.initAirportSelection(isChecked)
        }
    }

    inner class SetAllAirportsSelectionCommand(val isSelected: Boolean) :
        ViewCommand<FilterAirportsView>("setAllAirportsSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterAirportsView) {
            view.setAllAirportsSelection(isSelected)
        }
    }
}
