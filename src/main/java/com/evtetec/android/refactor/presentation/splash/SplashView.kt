/*
 * Lists the splash screen's three outcomes.
 */
package com.evtetec.android.refactor.presentation.splash

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * Every method runs once per queued call and is not replayed after it has reached a view.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface SplashView : MvpView {
    fun showViewCannotRun(message: String)
    fun showViewCanRun(message: String)
    fun startAuth()
}
