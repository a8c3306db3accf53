/*
 * Gives Moxy a new FilterMainView$$State to use as the view state for FilterMainPresenter.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FilterMainPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `FilterMainView$$State`()
	}
}
