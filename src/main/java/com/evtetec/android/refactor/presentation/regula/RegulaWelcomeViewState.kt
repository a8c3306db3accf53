/*
 * Sits between the presenter and the attached views, wrapping each call in a command that Moxy's
 * strategy records in beforeApply and settles in afterApply. With the one-execution strategy, a
 * command issued while no view is attached stays queued until a view attaches. Once the command
 * has run on the views, afterApply drops it.
 */
package com.evtetec.android.refactor.presentation.regula

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `RegulaWelcomeView$$State` : MvpViewState<RegulaWelcomeView>(), RegulaWelcomeView {

    override fun hideBottomBar() {
        val viewCommand = HideBottomBarCommand()
        // The command is recorded before the view check, so it is not lost when no view is
        // attached yet.
        mViewCommands.beforeApply(viewCommand)

        // The early return skips afterApply, which leaves the command queued for the next view
        // that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideBottomBar()
        }

        // Called only after every attached view has run the command, so the strategy can drop it
        // from the queue.
        mViewCommands.afterApply(viewCommand)
    }

    override fun showBottomBar() {
        val viewCommand = ShowBottomBarCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showBottomBar()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Moxy replays this command object on a view that attaches later, using the same strategy as
     * the interface annotation.
     */
    inner class HideBottomBarCommand
        : ViewCommand<RegulaWelcomeView>("hideBottomBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegulaWelcomeView) {
            mvpView.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand
        : ViewCommand<RegulaWelcomeView>("showBottomBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegulaWelcomeView) {
            mvpView.showBottomBar()
        }
    }
}
