/*
 * Maps a list index to a content type by applying contentType to the order at that index.
 */
package com.evtetec.android.ui.orders

import com.evtetec.domain.models.orderList.Order

internal class ItemsContentTypeLookup(
    val contentType: (Any?) -> Any?,
    val items: List<Order>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
