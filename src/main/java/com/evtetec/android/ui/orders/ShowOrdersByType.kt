/*
 * Wraps the view model's showOrdersByType as a one-argument function that takes an order type.
 */
package com.evtetec.android.ui.orders

import com.evtetec.presentation.viewModel.orderList.OrderListUIModel
import com.evtetec.presentation.viewModel.orderList.OrderListViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

internal class ShowOrdersByType(viewModel: Any?) : AdaptedFunctionReference(
    1,
    viewModel,
    OrderListViewModel::class.java,
    "showOrdersByType",
    "showOrdersByType(Lcom/evtetec/presentation/viewModel/orderList/OrderListUIModel\$OrderType;Z)V",
    0
),
    (OrderListUIModel.OrderType) -> Any? {
    /**
     * The referenced method also takes a Boolean, which invoke never passes, so each call uses
     * that parameter's default.
     */
    override fun invoke(type: OrderListUIModel.OrderType) {
        return (receiver as OrderListViewModel).showOrdersByType(type)
    }
}
