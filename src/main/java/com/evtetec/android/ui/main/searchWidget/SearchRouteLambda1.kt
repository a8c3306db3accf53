/*
 * Holds the values a Compose DisposableEffect body needs: a lifecycle owner, view models, location
 * helpers, a coroutine scope and a mutable state. Each invocation passes them to
 * searchRouteLambda1 and returns the result it builds.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.evtetec.android.common.utils.GeolocationBannerManager
import com.evtetec.android.common.utils.location.LocationHelper
import com.evtetec.presentation.viewModel.main.AirportFinderViewModel
import com.evtetec.presentation.viewModel.main.FlightSearchViewModel
import kotlinx.coroutines.CoroutineScope

// Disposable effect body of SearchRoute, bound to its captured values.
class SearchRouteLambda1(
    val lifecycleOwner: LifecycleOwner,
    val flightSearchViewModel: FlightSearchViewModel,
    val locationHelper: LocationHelper,
    val geolocationBannerManager: GeolocationBannerManager,
    val coroutineScope: CoroutineScope,
    val state: MutableState<*>,
    val airportFinderViewModel: AirportFinderViewModel,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * The effect scope goes last, after the captured values. The returned DisposableEffectResult
     * is what Compose disposes when the effect leaves composition or its keys change.
     */
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult = searchRouteLambda1(
        lifecycleOwner,
        flightSearchViewModel,
        locationHelper,
        geolocationBannerManager,
        coroutineScope,
        state,
        airportFinderViewModel,
        it,
    )
}
