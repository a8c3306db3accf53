/*
 * Tells Moxy to use FilterAirportsView$$State as the view state that FilterAirportsPresenter sends
 * its view commands through.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FilterAirportsPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `FilterAirportsView$$State`()
    }
}
