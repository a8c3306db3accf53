/*
 * Handles the reply to removing a promo code from the order: "OK" reloads order details via
 * getDetailsData; any other result posts a generic error dialog tagged RequestType.AddPromoCode.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.response.DeletePromoCodeFromOrderResponse

import kotlinx.coroutines.flow.FlowCollector

class DeletePromoCodeFromOrderCollector(
    private val viewModel: PaymentOrderViewModel
) : FlowCollector<DeletePromoCodeFromOrderResponse> {
    override suspend fun emit(response: DeletePromoCodeFromOrderResponse) {
        when (response.result) {
            "OK" -> {
                viewModel.getDetailsData()
            }
            else -> {
                viewModel._paymentOrderView.postValue(
                    PaymentOrderUIModel.ShowErrorDialog(RequestType.AddPromoCode)
                )
            }
        }
    }
}
