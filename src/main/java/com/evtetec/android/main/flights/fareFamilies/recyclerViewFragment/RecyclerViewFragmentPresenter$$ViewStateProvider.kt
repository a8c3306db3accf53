/*
 * Supplies the MVP library with an IRecyclerViewFragmentView$$State as the view state between
 * RecyclerViewFragmentPresenter and its views.
 */
package com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RecyclerViewFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `IRecyclerViewFragmentView$$State`()
}
