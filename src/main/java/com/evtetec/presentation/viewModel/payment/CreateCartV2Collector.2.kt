package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.state.CreateCartState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.CreateCartV2
import com.evtetec.domain.models.payment.PaymentTYPData

import kotlinx.coroutines.flow.FlowCollector

class CreateCartV2Collector(
    private val viewModel: PaymentOrderViewModel
) : FlowCollector<CreateCartV2?> {
    override suspend fun emit(v: CreateCartV2?) {
        // The error is stored in snake case under "event_error". The screen then goes to TYP with
        // isError set and the status taken from that error.
        if (v?.error != null) {
            v.error?.let {
                AnalyticsPaymentModule.error["event_error"] = it.formatToUpperSnakeCase()
            }
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.NavigateToTYP(
                    PaymentTYPData(
                        typStatus = CreateCartState.fromStatus(v.error).tYPStatus,
                        isError = true
                    )
                ))
        } else {
            // cartId may be null. The UI then receives "" while the view model keeps null, and
            // getCartStatus is still called.
            viewModel.cartId = v?.result?.cartId
            v?.result?.isFirstCart?.let { isFirstCart ->
                AnalyticsPaymentModule.error["IsFirstCart"] =
                    isFirstCart
            }
            v?.result?.orderNumber?.let { orderNumber ->
                AnalyticsPaymentModule.error["order_number"] =
                    orderNumber
            }
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.SetCartId(
                    cartId = viewModel.cartId ?: ""
                )
            )
            viewModel.getCartStatus()
        }
    }
}
