/*
 * Supplies Moxy with the view state for FilterContainerPresenter, returning a new
 * FilterContainerView$$State on each call.
 */
package com.evtetec.android.refactor.presentation.filters.avia.container

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FilterContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterContainerView$$State`()
    }
}
