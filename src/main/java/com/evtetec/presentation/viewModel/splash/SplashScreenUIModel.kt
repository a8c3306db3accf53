/*
 * Closed set of splash outcomes: undecided, open the main screen, or log out.
 */
package com.evtetec.presentation.viewModel.splash

import com.evtetec.presentation.utils.UiAwareModel

sealed class SplashScreenUIModel : UiAwareModel() {
    data object None : SplashScreenUIModel()
    data object OpenMain : SplashScreenUIModel()
    data object Logout : SplashScreenUIModel()
}
