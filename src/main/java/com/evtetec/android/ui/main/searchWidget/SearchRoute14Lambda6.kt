/*
 * Bundles two view models, a navigation callback and two Compose states into a no-argument
 * function object. Each call forwards all five captured values by name to searchRoute14Lambda6 and
 * keeps no other state.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.runtime.State
import com.evtetec.presentation.viewModel.main.FlightSearchViewModel
import com.evtetec.presentation.viewModel.main.SearchCityAviaViewModel

// Click handler inside SearchRoute's content, bound to its captured values.
class SearchRoute14Lambda6(
    val flightSearchViewModel: FlightSearchViewModel,
    val openScreen: (String) -> Unit,
    val collectAsStateWithLifecycle: State<*>,
    val searchCityAviaViewModel: SearchCityAviaViewModel,
    val collectAsStateWithLifecycle1: State<*>,
) : Function0<Unit> {
    override fun invoke() {
        // Both State values are typed State<*>, so any reading or casting of their contents
        // happens inside the callee.
        searchRoute14Lambda6(
            flightSearchViewModel = flightSearchViewModel,
            openScreen = openScreen,
            collectAsStateWithLifecycle = collectAsStateWithLifecycle,
            searchCityAviaViewModel = searchCityAviaViewModel,
            collectAsStateWithLifecycle1 = collectAsStateWithLifecycle1,
        )
    }
}
