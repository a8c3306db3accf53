package com.evtetec.presentation.viewModel.auth

import com.evtetec.core.common.utils.AuthMode

data class AuthUiState(
    val currentMode: AuthMode = AuthMode.INITIAL,
    val email: String = "",
    val password: String = "",
    val emailError: String = "",
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val isLoading: Boolean = false,
    val isNetworkError: Boolean = false,
) {
    /**
     * The general error the sheet shows; the view model writes it as errorMessage.
     */
    val uiError: String?
        get() = errorMessage
}
