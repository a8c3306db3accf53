/*
 * One-off main-screen events: an error message to show, or navigation to auth.
 */
package com.evtetec.presentation.viewModel.main

sealed class MainSideEffect {
    data class ShowError(val message: String) : MainSideEffect()
    object NavigateToAuth : MainSideEffect()
}
