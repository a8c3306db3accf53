package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.TYPStatus
import com.evtetec.core.beans.payment.response.Finish3DsResponse
import com.evtetec.core.beans.payment.state.Finish3DsState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.PaymentTYPData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector для запроса finish3ds
 *
 * @property viewModel PaymentOrderViewModel
 */
internal class Finish3DsCollector(
    private val viewModel: PaymentOrderViewModel
) : FlowCollector<Finish3DsResponse?> {

    override suspend fun emit(value: Finish3DsResponse?) {
        // An error state takes priority over any result: it is logged and mapped to a result
        // screen status.
        if (value?.errorState != null) {
            AnalyticsPaymentModule.error.put(
                "event_error",
                value.errorState.formatToUpperSnakeCase()
            )
            val status = Finish3DsState.fromStatus(value.errorState).tYPStatus
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.NavigateToTYP(
                    PaymentTYPData(
                        typStatus = status,
                        isVoucherToEmail = true
                    )
                )
            )
        } else {
            // WaitingPayment means payment is not finished yet, so finish3Ds is called again
            // instead of navigating.
            if (value?.result?.invoiceState == "WaitingPayment")
                viewModel.finish3Ds()
            else if (value?.result == null) {
                AnalyticsPaymentModule.error.put(
                    "event_error", "ERROR_BOOKING"
                )
                val status = TYPStatus.ERROR_PAYMENT
                viewModel._paymentOrderView.postValue(
                    PaymentOrderUIModel.NavigateToTYP(
                        PaymentTYPData(
                            typStatus = status,
                            isVoucherToEmail = true
                        )
                    )
                )
            } else {
                // Any other invoice state, null included, is mapped through Finish3DsState.
                val status = Finish3DsState
                    .fromStatus(value.result?.invoiceState).tYPStatus
                viewModel._paymentOrderView.postValue(
                    PaymentOrderUIModel.NavigateToTYP(
                        PaymentTYPData(
                            typStatus = status,
                            isVoucherToEmail = true
                        )
                    )
                )
            }
        }
    }
}
