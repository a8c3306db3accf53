/*
 * Gets the device location once and looks up nearby airport data through GetAirportFinderUseCase,
 * then publishes the outcome in a StateFlow that starts as null. fetchLocationEarly runs on the
 * main dispatcher, asks LocationHelper for permission and a current location, and calls the use
 * case with the coordinates and 100. The answer becomes Success when the first country has at
 * least one city, Empty otherwise, and Error on failure. clearCache sets the flow back to null.
 */
package com.evtetec.android.common.utils.location

import android.content.Context
import android.util.Log

import com.evtetec.domain.interactor.main.GetAirportFinderUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EarlyLocationService(
    private val context: Context,
    private val getAirportFinderUseCase: GetAirportFinderUseCase
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls to
     * fetchLocationEarly can still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val locationHelper = LocationHelper(context)

    /**
     * Null means no result yet or cleared; consumers must tell it apart from Empty.
     */
    private val _cachedResult = MutableStateFlow<CachedLocationResult?>(null)
    val cachedResult: StateFlow<CachedLocationResult?> = _cachedResult.asStateFlow()

    fun fetchLocationEarly() {
        scope.launch {
            try {
                if (!locationHelper.hasLocationPermission()) {
                    Log.d("EarlyLocationService", "No permission, skipping early fetch")
                    // Returns without writing, so a result from an earlier call stays in the flow.
                    return@launch
                }

                Log.d("EarlyLocationService", "Starting early location fetch")

                val location = locationHelper.getCurrentLocation()

                if (location != null) {
                    Log.d("EarlyLocationService", "Got location: ${location.latitude}, ${location.longitude}")

                    val result = getAirportFinderUseCase(
                        location.latitude,
                        location.longitude,
                        100L
                    )

                    result.onSuccess { domain ->
                        if (domain.countries.isNotEmpty() && domain.countries.first().cities.isNotEmpty()) {
                            Log.d("EarlyLocationService", "Successfully fetched city: ${domain.countries.first().cities.first().city}")
                            _cachedResult.value = CachedLocationResult.Success(domain)
                        } else {
                            Log.d("EarlyLocationService", "Empty response")
                            _cachedResult.value = CachedLocationResult.Empty
                        }
                    }.onFailure { e ->
                        Log.e("EarlyLocationService", "Fetch failed: ${e.message}")
                        // A throwable without a message becomes "Unknown error".
                        _cachedResult.value = CachedLocationResult.Error(e.message ?: "Unknown error")
                    }

                } else {
                    Log.e("EarlyLocationService", "Failed to get location")
                    _cachedResult.value = CachedLocationResult.Error("Location is null")
                }
            } catch (e: Exception) {
                Log.e("EarlyLocationService", "Exception during early fetch", e)
                _cachedResult.value = CachedLocationResult.Error(e.message ?: "Unknown error")
            }
        }
    }

    fun clearCache() {
        // Consumers then see the same null as before any fetch.
        _cachedResult.value = null
    }
}
