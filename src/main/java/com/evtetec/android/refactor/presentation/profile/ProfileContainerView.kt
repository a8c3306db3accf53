/*
 * A view contract with no commands; any command added later defaults to one execution and is not
 * replayed.
 */
package com.evtetec.android.refactor.presentation.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ProfileContainerView : MvpView
