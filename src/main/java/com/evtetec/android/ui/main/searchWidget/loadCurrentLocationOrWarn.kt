/*
 * Loads the nearest city for the current location and logs any exception as an error, with a
 * message that ties the failure to granted permission.
 */
package com.evtetec.android.ui.main.searchWidget

import android.util.Log
import com.evtetec.android.common.utils.location.LocationHelper
import com.evtetec.presentation.viewModel.main.AirportFinderViewModel

suspend fun loadCurrentLocationOrWarn(
    locationHelper: LocationHelper,
    airportFinderViewModel: AirportFinderViewModel,
) {
    try {
        val location = locationHelper.getCurrentLocation()
        if (location != null) {
            airportFinderViewModel.loadNearestCity(location)
        } else {
            Log.w("SearchRoute", "Location is null after permission granted")
        }
    } catch (e: Exception) {
        Log.e("SearchRoute", "Location error after permission granted: ${e.message}")
    }
}
