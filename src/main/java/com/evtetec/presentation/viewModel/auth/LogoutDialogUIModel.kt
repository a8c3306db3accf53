/*
 * The logout dialog's three states as data objects, each compared by its type alone.
 */
package com.evtetec.presentation.viewModel.auth

import com.evtetec.presentation.utils.UiAwareModel

sealed class LogoutDialogUIModel : UiAwareModel() {
    data object None : LogoutDialogUIModel()
    data object Loading : LogoutDialogUIModel()
    data object Success : LogoutDialogUIModel()
}
