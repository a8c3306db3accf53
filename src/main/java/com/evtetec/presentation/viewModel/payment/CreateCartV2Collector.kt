package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.state.CreateCartState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.CreateCartV2
import com.evtetec.domain.models.payment.PaymentTYPData

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the create-cart result. An error ends the flow on the result screen; anything else
 * starts status polling.
 */
class CreateCartV2Collector(
    private val viewModel: PaymentConfirmViewModel
) :
    FlowCollector<CreateCartV2?> {
    override suspend fun emit(value: CreateCartV2?) {
        when {
            value?.error != null -> {
                value?.error?.let {
                    AnalyticsPaymentModule.error.put("event_error", it.formatToUpperSnakeCase())
                }
                viewModel._paymentConfirmView.postValue(
                    PaymentConfirmUiModel.NavigateToTYP(
                        PaymentTYPData(
                            tYPStatus = CreateCartState.fromStatus(value?.error).tYPStatus,
                            is3Ds = false
                        )
                    )
                )
            }
            else -> {
                // Set cartId and orderNumber before getCartStatus runs, because
                // CartStatusCollector reads viewModel.orderNumber. A null value also lands here:
                // cartId stays null, an empty cart id is posted, and polling still starts.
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
}
