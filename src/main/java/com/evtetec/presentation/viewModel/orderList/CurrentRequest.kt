/*
 * Internal enum naming two order-list request kinds: Orders and FullOrders.
 */
package com.evtetec.presentation.viewModel.orderList

internal enum class CurrentRequest {
    Orders,
    FullOrders,
}
