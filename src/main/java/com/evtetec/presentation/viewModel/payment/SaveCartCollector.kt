/*
 * Handles save_cart responses from a flow: an error ends on the TYP screen with a status derived
 * from that error, anything else asks the view model for the cart status.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.response.SaveCartResponse
import com.evtetec.core.beans.payment.state.CreateCartState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.PaymentTYPData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector для запроса save_cart
 *
 * @property viewModel PaymentOrderViewModel
 */
internal class SaveCartCollector(
    private val viewModel: PaymentOrderViewModel
) : FlowCollector<SaveCartResponse?> {

    override suspend fun emit(value: SaveCartResponse?) {
        // PRICE_CHANGED does not count as an error here; it, a null value and a response without
        // error all lead to getCartStatus.
        if (value?.error != null && value.error != "PRICE_CHANGED") {
            value.error?.let {
                AnalyticsPaymentModule.error.put("event_error", it.formatToUpperSnakeCase())
            }
            // The error string is mapped to a cart state, whose TYP status is the only field set
            // in PaymentTYPData.
            val status = CreateCartState.fromStatus(value.error).getTYPStatus()
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.NavigateToTYP(
                    PaymentTYPData(
                        status = status
                    )
                )
            )
        } else {
            viewModel.getCartStatus()
        }
    }
}
