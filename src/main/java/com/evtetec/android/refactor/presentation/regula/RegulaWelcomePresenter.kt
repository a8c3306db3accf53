/*
 * Handles the welcome screen's actions: it hides the bottom bar once the first view attaches, and
 * each button shows it again before telling ProfileRouter to navigate.
 */
package com.evtetec.android.refactor.presentation.regula

import com.evtetec.android.refactor.core.BasePresenter
import com.evtetec.android.refactor.core.navigation.ProfileRouter
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject

@InjectViewState
class RegulaWelcomePresenter @Inject constructor(
    val router: ProfileRouter
) : BasePresenter<RegulaWelcomeView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only on the first attach, so recreating the view does not hide the bar again.
        viewState.hideBottomBar()
    }

    fun onTryRegulaBtnClick() {
        // The bar is restored before navigating, so the next screen does not inherit the hidden
        // state.
        viewState.showBottomBar()
        router.openChainRegulaScan()
    }

    fun onCancelRegulaBtnClick() {
        viewState.showBottomBar()
        router.goBack()
    }
}
