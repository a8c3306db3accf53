/*
 * Gives Moxy the view state that the presenter's viewState calls go through.
 */
package com.evtetec.android.refactor.presentation.regula

import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RegulaWelcomePresenter$$ViewStateProvider`
    : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> {
        // A new state instance is created on each call.
        return `RegulaWelcomeView$$State`()
    }

}
