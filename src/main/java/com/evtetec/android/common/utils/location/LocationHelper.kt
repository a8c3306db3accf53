/*
 * Wraps the fused location provider client for permission checks and single location requests.
 * getCurrentLocation suspends until the client answers a balanced-power-accuracy request. It
 * resumes with null when permission is missing or the call throws SecurityException, and throws
 * the client's exception when the request fails. Cancelling the waiting coroutine cancels the
 * pending request through its token.
 */
package com.evtetec.android.common.utils.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

class LocationHelper(private val context: Context) {

    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    fun hasLocationPermission(): Boolean {
        // Either fine or coarse permission is enough to count as granted.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    suspend fun getCurrentLocation(): Location? = suspendCancellableCoroutine { continuation ->
        if (!hasLocationPermission()) {
            continuation.resume(null)
            // Without this return the code would still start a request and try to resume the
            // continuation a second time.
            return@suspendCancellableCoroutine
        }

        val cancellationTokenSource = CancellationTokenSource()

        try {
            // The client may deliver a null location, which passes straight through to the caller
            // as null.
            fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                cancellationTokenSource.token
            ).addOnSuccessListener { location ->
                continuation.resume(location)
            }.addOnFailureListener { exception ->
                continuation.resumeWithException(exception)
            }
        } catch (e: SecurityException) {
            // Covers permission being revoked between the check above and the request.
            continuation.resume(null)
        }

        // Registered after the request starts, so cancelling the coroutine cancels the token and
        // the provider stops the pending lookup.
        continuation.invokeOnCancellation {
            cancellationTokenSource.cancel()
        }
    }
}
