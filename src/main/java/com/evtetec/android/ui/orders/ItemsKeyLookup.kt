/*
 * Maps a list index to whatever key computes for the item stored there.
 */
package com.evtetec.android.ui.orders

internal class ItemsKeyLookup(
    val key: (Any) -> Any,
    val items: List<Any>
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
