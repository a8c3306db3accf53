/*
 * One-off navigation outcomes of the auth flow, each a single object carrying no data.
 */
package com.evtetec.presentation.viewModel.auth

sealed class AuthNavigationEvent {
    data object LoginSuccess : AuthNavigationEvent()
    data object SignUpSuccess : AuthNavigationEvent()
    data object SignUpError : AuthNavigationEvent()
    data object ForgotPasswordSuccess : AuthNavigationEvent()
}
