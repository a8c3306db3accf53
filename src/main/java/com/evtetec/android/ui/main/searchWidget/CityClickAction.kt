/*
 * A no-argument click handler for one city picked from the list, running its three steps in a
 * fixed order.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.evtetec.domain.models.searchAvia.City

internal class CityClickAction(
    private val onCitySelectedFromList: (City) -> Unit,
    private val city: City,
    private val keyboardController: SoftwareKeyboardController?,
    private val onCitySelected: (City) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onCitySelectedFromList(city)
        // With a null controller the hiding is skipped, but both callbacks still run.
        keyboardController?.hide()
        onCitySelected(city)
    }
}
