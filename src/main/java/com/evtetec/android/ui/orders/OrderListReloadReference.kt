/*
 * Wraps the view model's getOrderList as a no-argument function object that reloads the order list
 * when invoked.
 */
package com.evtetec.android.ui.orders

import com.evtetec.presentation.viewModel.orderList.OrderListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderListReloadReference(viewModel: Any?) : FunctionReferenceImpl(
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
