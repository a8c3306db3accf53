/*
 * Sealed UI states for an order list, each a UiAwareModel: two payload-free loading states, a list
 * to show, or an error.
 */
package com.evtetec.presentation.viewModel.orderList

import com.evtetec.domain.models.orderList.Order
import com.evtetec.presentation.utils.UiAwareModel

sealed class OrderListUIModel : UiAwareModel() {
    data object Loading : OrderListUIModel()
    data object LoadingFromServer : OrderListUIModel()

    /**
     * isScrollToTop is true unless the caller passes false.
     */
    data class ShowOrders(
        val orders: List<Order>,
        val ordersIsEmpty: Boolean,
        val isScrollToTop: Boolean = true
    ) : OrderListUIModel()

    /**
     * Holds orders next to the error flags, so a list can be shown with the error.
     */
    data class ShowError(
        val isCached: Boolean,
        val orders: List<Order>,
        val error: Boolean
    ) : OrderListUIModel()

    enum class OrderType {
        CURRENT,
        ARCHIVED,
        CANCELED
    }
}
