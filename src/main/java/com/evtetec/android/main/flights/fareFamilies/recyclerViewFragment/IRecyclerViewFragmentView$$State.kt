/*
 * Records each call the presenter makes on the view as a command object and forwards it to every
 * attached view, so the same state can be replayed to a view that attaches later. Each method
 * builds its command and hands it to mViewCommands.beforeApply. If no view is attached, the method
 * returns there and leaves the command queued. Otherwise it calls every view and then afterApply.
 * The strategy named in each command decides what stays queued: header and layout commands
 * accumulate and replay in order, while dialog and selection commands are applied only once.
 */
package com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment

import android.widget.TextView
import com.evtetec.android.main.flights.fareFamilies.models.FareFamiliesRecycleShowModel
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `IRecyclerViewFragmentView$$State` : MvpViewState<IRecyclerViewFragmentView>(),
    IRecyclerViewFragmentView {
    override fun addHeaderTvToContainer(header: TextView) {
        val command = AddHeaderTvToContainerCommand(header)
        mViewCommands.beforeApply(command)
        // The early return skips afterApply, but beforeApply has already queued the command, so it
        // is applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.addHeaderTvToContainer(header)
        }
        mViewCommands.afterApply(command)
    }

    override fun setRecyclerViewParams() {
        val command = SetRecyclerViewParamsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setRecyclerViewParams()
        }
        mViewCommands.afterApply(command)
    }

    override fun showFareInfoDialog(
        header: String,
        text: String,
        isCurrentFare: Boolean,
        whenClosed: (Boolean) -> Unit
    ) {
        val command = ShowFareInfoDialogCommand(header, text,isCurrentFare,whenClosed)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showFareInfoDialog(header,text,isCurrentFare,whenClosed)
        }
        mViewCommands.afterApply(command)
    }

    override fun onItemSelected(position: Int, item: FareFamiliesRecycleShowModel) {
        val command = OnItemSelectedCommand(position,item)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onItemSelected(position,item)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every header command, so a view that reattaches gets each header
     * again in the order the headers were first added.
     */
    inner class AddHeaderTvToContainerCommand(val header: TextView) :
        ViewCommand<IRecyclerViewFragmentView>("addHeaderTvToContainer", AddToEndStrategy::class.java) {
        override fun apply(view: IRecyclerViewFragmentView) {
            view.addHeaderTvToContainer(header)
        }
    }

    inner class SetRecyclerViewParamsCommand :
        ViewCommand<IRecyclerViewFragmentView>("setRecyclerViewParams", AddToEndStrategy::class.java) {
        override fun apply(view: IRecyclerViewFragmentView) {
            view.setRecyclerViewParams()
        }
    }

    /**
     * OneExecutionStateStrategy drops this command once it has been applied. A recreated view
     * therefore does not reopen the dialog, and the command holds the whenClosed lambda only until
     * then.
     */
    inner class ShowFareInfoDialogCommand(
        val header: String,
        val text: String,
        val isCurrentFare: Boolean,
        val whenClosed: (Boolean) -> Unit
    ) :
        ViewCommand<IRecyclerViewFragmentView>("showFareInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IRecyclerViewFragmentView) {
            view.showFareInfoDialog(header,text,isCurrentFare,whenClosed)
        }
    }

    /**
     * This command is also one-shot, so a selection is applied to a view once and not re-sent when
     * a new view attaches.
     */
    inner class OnItemSelectedCommand(val position: Int,val item: FareFamiliesRecycleShowModel) :
        ViewCommand<IRecyclerViewFragmentView>("onItemSelected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IRecyclerViewFragmentView) {
            view.onItemSelected(position,item)
        }
    }
}
