/*
 * Handles the reply to adding a promo code: an "OK" result makes the view model reload order
 * details through getDetailsData, and any other result posts a promo-code error.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.response.PromoCodeResponse

import kotlinx.coroutines.flow.FlowCollector

class AddPromoCodeCollector(
    private val viewModel: PaymentOrderViewModel
) : FlowCollector<PromoCodeResponse> {
    override suspend fun emit(response: PromoCodeResponse) {
        when (response.result) {
            "OK" -> {
                viewModel.getDetailsData()
            }
            else -> {
                // Any result other than the exact string "OK" posts the server's check response
                // with the error.
                viewModel._paymentOrderView.postValue(
                    PaymentOrderUIModel.ShowErrorPromoCode(
                        RequestType.AddPromoCode,
                        response.promoCheckResponse
                    )
                )
            }
        }
    }
}
