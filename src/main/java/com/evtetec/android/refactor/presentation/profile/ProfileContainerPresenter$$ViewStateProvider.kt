/*
 * Gives Moxy a new ProfileContainerView$$State on each call to use as the presenter's view state.
 */
package com.evtetec.android.refactor.presentation.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfileContainerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
         `ProfileContainerView$$State`()
    
}
