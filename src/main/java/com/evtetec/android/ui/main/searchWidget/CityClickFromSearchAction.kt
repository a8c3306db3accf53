/*
 * A no-argument click handler for one city picked from search results: the search callback runs
 * first, then the keyboard hides, then the shared callback runs.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.evtetec.domain.models.searchAvia.City

internal class CityClickFromSearchAction(
    private val onCitySelectedFromSearch: (City) -> Unit,
    private val city: City,
    private val keyboardController: SoftwareKeyboardController?,
    private val onCitySelected: (City) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onCitySelectedFromSearch(city)
        keyboardController?.hide()
        onCitySelected(city)
    }
}
