/*
 * Handles the reply to checking a promo code: "OK" reloads order details through getDetailsData,
 * and any other result posts a promo-code error with the server's check response.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.response.CheckPromoCodeResponse

import kotlinx.coroutines.flow.FlowCollector

class CheckPromoCodeCollector(
    private val viewModel: PaymentOrderViewModel
) : FlowCollector<CheckPromoCodeResponse> {
    override suspend fun emit(response: CheckPromoCodeResponse) {
        when (response.result) {
            "OK" -> {
                viewModel.getDetailsData()
            }
            else -> {
                // The error is tagged RequestType.AddPromoCode, the same tag the add-promo-code
                // collector uses.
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
