/*
 * Moxy provider that hands PolicyHolderPresenter its view state. Each call returns a new
 * PolicyHolderView$$State.
 */
package com.evtetec.android.refactor.presentation.notebook.policyholder

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * ViewStateProvider for PolicyHolderPresenter
 */
class `PolicyHolderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PolicyHolderView$$State`()
    }
}
