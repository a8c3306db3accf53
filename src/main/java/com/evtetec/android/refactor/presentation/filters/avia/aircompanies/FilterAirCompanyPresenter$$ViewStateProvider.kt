package com.evtetec.android.refactor.presentation.filters.avia.aircompanies

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Class name follows Moxy's generated-class naming, which is resolved by name
class `FilterAirCompanyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterAirCompanyView$$State`()
    }
}
