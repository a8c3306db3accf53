/*
 * Exposes the view model's getOrderList as a no-argument retry callback; invoking it casts the
 * receiver and fetches the order list again.
 */
package com.evtetec.android.ui.orders

import com.evtetec.presentation.viewModel.orderList.OrderListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderListRetryReference(viewModel: Any?) : FunctionReferenceImpl(
    0,
    viewModel,
    OrderListViewModel::class.java,
    "getOrderList",
    "getOrderList()V",
    0
),
    () -> Any? {
    override fun invoke(): Unit = (receiver as OrderListViewModel).getOrderList()
}
