/*
 * Renders the order at a lazy-list index as a row whose click passes that same order to
 * onOrderClick.
 */
package com.evtetec.android.ui.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evtetec.domain.models.orderList.Order

internal class ItemContent(
    val items: List<Order>,
    private val onOrderClick: (Order) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws.
        var order = items[index]
        ListItem(order, { onOrderClick(order) })
    }
}
