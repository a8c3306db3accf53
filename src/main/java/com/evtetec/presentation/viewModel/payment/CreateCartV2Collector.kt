/*
 * Handles the cart-creation response, the first step of the payment chain. An error sends the
 * screen to the result page with a status mapped from the error text by CreateCartState. On
 * success, the cart id and order number are stored on the view model, the cart id is posted to the
 * screen, and the cart status request starts. The cart-status step later logs the order number
 * stored here.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.state.CreateCartState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.CreateCartV2
import com.evtetec.domain.models.payment.PaymentTYPData

import kotlinx.coroutines.flow.FlowCollector

class CreateCartV2Collector private constructor(
    private val confirmViewModel: PaymentConfirmViewModel?,
    private val orderViewModel: PaymentOrderViewModel?
) :
    FlowCollector<CreateCartV2?> {
    constructor(viewModel: PaymentConfirmViewModel) : this(viewModel, null)

    constructor(viewModel: PaymentOrderViewModel) : this(null, viewModel)

    override suspend fun emit(value: CreateCartV2?) {
        if (orderViewModel != null) emit(orderViewModel, value) else emit(confirmViewModel!!, value)
    }

    private suspend fun emit(viewModel: PaymentConfirmViewModel, value: CreateCartV2?) {
        when {
            // A non-null error wins even if a result is also present. The error string is logged
            // in upper snake case and then mapped to the result status.
            value?.error != null -> {
                value?.error?.let {
                    AnalyticsPaymentModule.error.put("event_error", it.formatToUpperSnakeCase())
                }
                viewModel._paymentConfirmView.postValue(
                    PaymentConfirmUiModel.NavigateToTYP(
                        PaymentTYPData(
                            status = CreateCartState.fromStatus(value?.error).getTYPStatus()
                        )
                    )
                )
            }
            else -> {
                // On the success branch, cartId and orderNumber are overwritten even when the
                // result is missing, which leaves them null. SetCartId then receives an empty
                // string.
                viewModel.cartId = value?.result?.cartId
                value?.result?.isFirstCart?.let {
                    AnalyticsPaymentModule.isFirstCart.put(
                        "IsFirstCart",
                        it
                    )
                }
                viewModel.orderNumber = value?.result?.orderNumber
                value?.result?.orderNumber?.let {
                    AnalyticsPaymentModule.orderNumber.put("order_number", it)
                }
                viewModel._paymentConfirmView.postValue(
                    PaymentConfirmUiModel.SetCartId(
                        viewModel.cartId.orEmpty()
                    )
                )
                viewModel.getCartStatus()
            }
        }
    }

    private suspend fun emit(viewModel: PaymentOrderViewModel, value: CreateCartV2?) {
        if (value?.error != null) {
            value.error?.let {
                AnalyticsPaymentModule.error["event_error"] = it.formatToUpperSnakeCase()
            }
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.NavigateToTYP(
                    PaymentTYPData(
                        status = CreateCartState.fromStatus(value.error).getTYPStatus()
                    )
                ))
        } else {
            viewModel.cartId = value?.result?.cartId
            value?.result?.isFirstCart?.let { isFirstCart ->
                AnalyticsPaymentModule.error["IsFirstCart"] =
                    isFirstCart
            }
            // Unlike the confirm path, orderNumber is only replaced when the result carries one,
            // so an earlier value survives a missing order number.
            value?.result?.orderNumber?.let { orderNumber ->
                viewModel.orderNumber = orderNumber
                AnalyticsPaymentModule.orderNumber["order_number"] =
                    orderNumber
            }
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.SetCartId(
                    cartId = viewModel.cartId ?: ""
                )
            )
            // getCartStatus is called last, after cartId and orderNumber are set and the cart id
            // has been posted.
            viewModel.getCartStatus()
        }
    }
}
