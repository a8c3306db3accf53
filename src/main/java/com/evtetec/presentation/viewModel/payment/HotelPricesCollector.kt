/*
 * Maps each emitted hotel prices response to payment screen state: a successful response becomes
 * the view model's payment order and is posted as data, and anything else posts the hotel-prices
 * error dialog.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.response.HotelGetPricesResponse
import kotlinx.coroutines.flow.FlowCollector

internal class HotelPricesCollector(private val viewModel: PaymentOrderViewModel): FlowCollector<HotelGetPricesResponse?> {
    override suspend fun emit(value: HotelGetPricesResponse?) {
        val result = value?.result
        // Status must equal "Success" exactly; a null response, a null result or an empty result
        // all give the error dialog.
        if (value != null && value.status == "Success" && result != null && result.isNotEmpty()) {
            viewModel.paymentOrder = viewModel.getHotelPricesResult(value)
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.ShowData(
                    viewModel.paymentOrder
                )
            )
        } else {
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.ShowErrorDialog(
                    RequestType.GetHotelPrices
                )
            )
        }
    }
}
