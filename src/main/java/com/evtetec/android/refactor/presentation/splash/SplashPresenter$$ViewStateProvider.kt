/*
 * Supplies the presenter with a fresh SplashView$$State, which queues splash commands and forwards
 * them to its views.
 */
package com.evtetec.android.refactor.presentation.splash

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SplashView$$State`()
}
