/*
 * Shows a long snackbar with an error message and an action label, then calls the retry callback
 * only if the user taps the action.
 */
package com.evtetec.android.ui.orders

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

internal suspend fun showInternetErrorSnackbar(
    snackBarHostState: SnackbarHostState,
    snackBarErrorMessage: String,
    snackBarActionButton: String,
    onInternetErrorStateRetryClick: () -> Unit
) {
    // Suspends until the snackbar is dismissed or its action is tapped; withDismissAction set to
    // false means no close icon is shown.
    val result = snackBarHostState.showSnackbar(
        message = snackBarErrorMessage,
        actionLabel = snackBarActionButton,
        withDismissAction = false,
        duration = SnackbarDuration.Long
    )
    when (result) {
        SnackbarResult.ActionPerformed -> {
            onInternetErrorStateRetryClick()
        }
        SnackbarResult.Dismissed -> {

        }
    }
}
