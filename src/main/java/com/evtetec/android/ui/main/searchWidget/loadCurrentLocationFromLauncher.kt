/*
 * Gets the current location and passes it to the airport finder's nearest-city lookup. A null
 * location ends the call quietly, and exceptions from either call are caught and logged with their
 * message.
 */
package com.evtetec.android.ui.main.searchWidget

import android.util.Log
import com.evtetec.android.common.utils.location.LocationHelper
import com.evtetec.presentation.viewModel.main.AirportFinderViewModel

suspend fun loadCurrentLocationFromLauncher(
    locationHelper: LocationHelper,
    airportFinderViewModel: AirportFinderViewModel,
) {
    try {
        val location = locationHelper.getCurrentLocation()
        if (location != null) {
            airportFinderViewModel.loadNearestCity(location)
        }
    } catch (e: Exception) {
        Log.e("SearchRoute", "Location error: ${e.message}")
    }
}
