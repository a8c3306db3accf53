/*
 * Gives Moxy the view state for FareFamilyActivityPresenter, returning a new
 * IFareFamilyView$$State on every call.
 */
package com.evtetec.android.main.flights.fareFamilies.mainActivity

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FareFamilyActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IFareFamilyView$$State`()
    }
}
