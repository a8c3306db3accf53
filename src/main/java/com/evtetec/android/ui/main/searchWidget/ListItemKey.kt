/*
 * Turns a per-city key function into an index-based one by looking up items[index].
 */
package com.evtetec.android.ui.main.searchWidget

import com.evtetec.domain.models.searchAvia.City

private class ListItemKey(
    private val key: (City) -> Any?,
    private val items: List<City>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int) = key(items[index])
}
