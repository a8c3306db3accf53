package com.evtetec.android.refactor.presentation.filters.avia.sorting

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Class name follows Moxy's generated-class naming, which is resolved by name
class `FilterAviaSortPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies the state class that records and replays view commands for this presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterAviaSortView$$State`()
    }
}
