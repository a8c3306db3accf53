/*
 * A key function that ignores the city and always returns null.
 */
package com.evtetec.android.ui.main.searchWidget

import com.evtetec.domain.models.searchAvia.City

private object ListItemNoKey : Function1<City, Nothing?> {
    override operator fun invoke(city: City) = null
}
