package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.response.CartStatusResponse
import com.evtetec.core.beans.payment.state.CartStatusState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.PaymentTYPData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CartStatusCollector(private val viewModel: PaymentOrderViewModel): FlowCollector<CartStatusResponse?> {
    override suspend fun emit(value: CartStatusResponse?) {
        val invoiceNumber = value?.invoiceNumber

        val error = value?.error ?: listOf()
        // A lone PRICE_CHANGED error is not a failure here. It falls through to the invoice check,
        // the same as an empty error list.
        if (error.isNotEmpty() && !(error.size == 1 && error.first().name == "PRICE_CHANGED")) {
            val errorName = error.first().name
            if (errorName != null) {
                AnalyticsPaymentModule.error.put("event_error", errorName.formatToUpperSnakeCase())
            }
            val tYPStatus =
                CartStatusState.fromStatus(error.first().name).tYPStatus
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.NavigateToTYP(
                    PaymentTYPData(tYPStatus, true)
                )
            )
        } else {
            if (invoiceNumber != null) {
                AnalyticsPaymentModule.orderNumber.put(
                    "order_number",
                    viewModel.orderNumber
                )
                viewModel.invoiceNumber = invoiceNumber
                viewModel.getTermUrl()
            } else {
                /** отложить callback на 2 сек */
                delay(2000L)
                viewModel.getCartStatus()
            }
        }
    }
}
