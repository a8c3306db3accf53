/*
 * Moxy view state for the sort view: updateView wraps the variant in a command, records it with
 * the command's strategy, forwards it to every attached view, and then lets the strategy drop it.
 */
package com.evtetec.android.refactor.presentation.filters.avia.sorting

import com.evtetec.android.refactor.model.filters.avia.SortVariant
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `FilterAviaSortView$$State` : MvpViewState<FilterAviaSortView>(), FilterAviaSortView {
    override fun updateView(variant: SortVariant) {
        val command = UpdateViewCommand(variant)
        mViewCommands.beforeApply(command)
        // With no view attached it returns before afterApply, so the queued command stays and is
        // delivered once when a view attaches.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.updateView(variant)
        }
        mViewCommands.afterApply(command)
    }
    
    inner class UpdateViewCommand(val variant: SortVariant) :
        ViewCommand<FilterAviaSortView>("updateView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterAviaSortView) {
            view.updateView(variant)
        }
    }
}
