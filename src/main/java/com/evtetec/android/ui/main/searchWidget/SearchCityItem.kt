/*
 * Renders one row of the search results in a lazy list. It looks up the city by index and attaches
 * a CityClickFromSearchAction, so a tap runs the search callback, hides the keyboard and then runs
 * the shared callback.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.evtetec.domain.models.searchAvia.City

private class SearchCityItem(
    private val items: List<City>,
    private val onCitySelectedFromSearch: (City) -> Unit,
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
            onClick = CityClickFromSearchAction(
                onCitySelectedFromSearch,
                city,
                keyboardController,
                onCitySelected
            )
        )
    }
}
