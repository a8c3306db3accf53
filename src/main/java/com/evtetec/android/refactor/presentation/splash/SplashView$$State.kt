/*
 * Holds splash view commands and forwards them to every attached SplashView. Each call wraps its
 * arguments in a ViewCommand, records it with mViewCommands, applies it to each view and then
 * reports it as applied. The command's apply method is what replays it to a view that attaches
 * later.
 */
package com.evtetec.android.refactor.presentation.splash

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    inner class ShowViewCannotRunCommand internal constructor(val message: String) :
        ViewCommand<SplashView>(
            "showViewCannotRun",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SplashView) {
            view.showViewCannotRun(message)
        }
    }

    override fun showViewCannotRun(message: String) {
        val command =
            ShowViewCannotRunCommand(message)
        mViewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply, so under
        // OneExecutionStateStrategy the command stays queued and runs once a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showViewCannotRun(message)
        }
        // Under OneExecutionStateStrategy this drops the command from the queue, so a view
        // attached later does not receive it again.
        mViewCommands.afterApply(command)
    }

    inner class ShowViewCanRunCommand internal constructor(val message: String) :
        ViewCommand<SplashView>(
            "showViewCanRun",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SplashView) {
            view.showViewCanRun(message)
        }
    }

    override fun showViewCanRun(message: String) {
        val command =
            ShowViewCanRunCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showViewCanRun(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class StartAuthCommand internal constructor() :
        ViewCommand<SplashView>(
            "startAuth",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SplashView) {
            view.startAuth()
        }
    }

    /**
     * Carries no arguments, yet follows the same queue-then-apply order as the message commands
     * above.
     */
    override fun startAuth() {
        val command =
            StartAuthCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startAuth()
        }
        mViewCommands.afterApply(command)
    }
}
