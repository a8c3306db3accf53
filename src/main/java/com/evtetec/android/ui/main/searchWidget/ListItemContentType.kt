/*
 * Turns a per-city content-type function into an index-based one by looking up items[index].
 */
package com.evtetec.android.ui.main.searchWidget

import com.evtetec.domain.models.searchAvia.City

private class ListItemContentType(
    private val contentType: (City) -> Any?,
    private val items: List<City>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int) = contentType(items[index])
}
