/*
 * Handles the reply to deleting a promo code: "OK" reloads order details via getDetailsData;
 * anything else posts a generic error dialog tagged AddPromoCode, without the check details the
 * add path shows.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.response.DeletePromoCodeResponse

import kotlinx.coroutines.flow.FlowCollector

class DeletePromoCodeCollector(
    private val viewModel: PaymentOrderViewModel
) : FlowCollector<DeletePromoCodeResponse> {
    override suspend fun emit(response: DeletePromoCodeResponse) {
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
