/*
 * Defines the two commands the presenter sends to the welcome screen.
 */
package com.evtetec.android.refactor.presentation.regula

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * With one-execution commands, a command that has already run on a view is not replayed when the
 * view reattaches.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface RegulaWelcomeView : MvpView {

    fun hideBottomBar()

    fun showBottomBar()

}
