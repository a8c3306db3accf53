/*
 * Provides two composables for the search widget. One builds the passengers summary string. The
 * other shows a dialog that sends the user to the app's page in the system settings, where the
 * location permission can be granted by hand.
 */
package com.evtetec.android.ui.main.searchWidget

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.evtetec.android.R
import com.evtetec.domain.models.searchAvia.SearchTravelClass
import com.evtetec.presentation.viewModel.searchWidget.PassengersResult

/**
 * Passengers summary, e.g. "3 <passengers>, <economy>": all passenger types are summed.
 */
@Composable
fun formatPassengersText(passengers: PassengersResult): String {
    // Every passenger type counts alike, so 2 adults, 1 child and 1 infant give 4. Any travel
    // class other than ECONOMY is labelled business.
    val count = passengers.adults + passengers.children + passengers.infants
    val travelClass = stringResource(
        if (passengers.travelClass == SearchTravelClass.ECONOMY) R.string.search_avia_economy
        else R.string.search_avia_business
    )
    // The count is printed as a plain number before a single label string, with no plural form
    // chosen.
    return "$count ${stringResource(R.string.search_avia_pass)}, $travelClass"
}

/**
 * Shown when the location permission was denied before: the system will not ask again, so the
 * user is offered the app's settings page.
 */
@Composable
internal fun LocationPermissionDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val context = LocalContext.current
    // Confirm starts the settings screen for this app's package and only then calls onConfirm.
    // Cancel and outside dismissal both call onDismiss. The dialog does not hide itself, so the
    // caller's state must drop it in either case.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.title_geo_location_disabled)) },
        text = { Text(stringResource(R.string.message_request_geo_permissions_from_settings)) },
        confirmButton = {
            TextButton(onClick = {
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
                onConfirm()
            }) {
                Text(stringResource(R.string.go_to_settings))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.button_cancel))
            }
        }
    )
}
