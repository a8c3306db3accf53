/*
 * Renders one row of a lazy city list. It looks up the city by index and attaches a
 * CityClickAction, so a tap runs the list callback, hides the keyboard and then runs the shared
 * callback.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.evtetec.domain.models.searchAvia.City

private class ListCityItem(
    private val items: List<City>,
    private val onCitySelectedFromList: (City) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val onCitySelected: (City) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int
    ) {
        // List.get throws for an index outside items, so the index must come from the same list.
        val city = items[index]
        CityItem(
            city = city,
            onClick = CityClickAction(
                onCitySelectedFromList,
                city,
                keyboardController,
                onCitySelected
            )
        )
    }
}
