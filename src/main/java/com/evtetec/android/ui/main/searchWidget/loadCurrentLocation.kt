/*
 * Fetches the device location and, when one is returned, asks the airport finder to load the
 * nearest city. A null location is skipped without logging, and any exception is logged under the
 * SearchRoute tag instead of being thrown.
 */
package com.evtetec.android.ui.main.searchWidget

import android.util.Log
import com.evtetec.android.common.utils.location.LocationHelper
import com.evtetec.presentation.viewModel.main.AirportFinderViewModel

suspend fun loadCurrentLocation(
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
