/*
 * Handles the response to the finish3Ds request for either payment screen. An error state, or any
 * invoice state other than WaitingPayment, ends the flow on the result screen with a status mapped
 * by Finish3DsState. WaitingPayment calls finish3Ds on the view model again, with no delay between
 * attempts, unlike the two-second wait in cart-status polling.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.TYPStatus
import com.evtetec.core.beans.payment.response.Finish3DsResponse
import com.evtetec.core.beans.payment.state.Finish3DsState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.PaymentTYPData

import kotlinx.coroutines.flow.FlowCollector

class RequestFinish3DsCollector private constructor(
    private val confirmViewModel: PaymentConfirmViewModel?,
    private val orderViewModel: PaymentOrderViewModel?
) :
    FlowCollector<Finish3DsResponse?> {
    constructor(viewModel: PaymentConfirmViewModel) : this(viewModel, null)

    constructor(viewModel: PaymentOrderViewModel) : this(null, viewModel)

    override suspend fun emit(value: Finish3DsResponse?) {
        if (orderViewModel != null) emit(orderViewModel, value) else emit(confirmViewModel!!, value)
    }

    private suspend fun emit(viewModel: PaymentConfirmViewModel, value: Finish3DsResponse?) {
        when {
            // Only the order path logs the error state to analytics. Here it is mapped straight to
            // the result status.
            value?.errorState != null -> {
                viewModel._paymentConfirmView.postValue(
                    PaymentConfirmUiModel.NavigateToTYP(
                        PaymentTYPData(
                            status = Finish3DsState.fromStatus(value?.errorState).getTYPStatus()
                        )
                    )
                )
            }
            else -> {
                // This is let on a possibly null state. A null response or result gives null,
                // which is not WaitingPayment, so Finish3DsState.fromStatus(null) decides the
                // status.
                value?.result?.invoiceState.let { state ->
                    when (state) {
                        "WaitingPayment" -> viewModel.finish3Ds()
                        else -> viewModel._paymentConfirmView.postValue(
                            PaymentConfirmUiModel.NavigateToTYP(
                                PaymentTYPData(
                                    status = Finish3DsState.fromStatus(state).getTYPStatus()
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Collector для запроса finish3ds
     *
     * @property viewModel PaymentOrderViewModel
     */
    private suspend fun emit(viewModel: PaymentOrderViewModel, value: Finish3DsResponse?) {
        if (value?.errorState != null) {
            AnalyticsPaymentModule.error.put(
                "event_error",
                value.errorState.formatToUpperSnakeCase()
            )
            val status = Finish3DsState.fromStatus(value.errorState).getTYPStatus()
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.NavigateToTYP(
                    PaymentTYPData(
                        status = status
                    )
                )
            )
        } else {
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
                            status = status
                        )
                    )
                )
            } else {
                // Any other invoice state, null included, is mapped through Finish3DsState.
                val status = Finish3DsState
                    .fromStatus(value.result?.invoiceState).getTYPStatus()
                viewModel._paymentOrderView.postValue(
                    PaymentOrderUIModel.NavigateToTYP(
                        PaymentTYPData(
                            status = status
                        )
                    )
                )
            }
        }
    }
}
