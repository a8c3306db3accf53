package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.beans.payment.response.Finish3DsResponse
import com.evtetec.core.beans.payment.state.Finish3DsState
import com.evtetec.domain.models.payment.PaymentTYPData

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the 3-D Secure finish result. Every outcome sent to the result screen is marked is3Ds =
 * true.
 */
class Finish3DsCollector(
    private val viewModel: PaymentConfirmViewModel
) :
    FlowCollector<Finish3DsResponse?> {
    override suspend fun emit(value: Finish3DsResponse?) {
        when {
            value?.errorState != null -> {
                viewModel._paymentConfirmView.postValue(
                    PaymentConfirmUiModel.NavigateToTYP(
                        PaymentTYPData(
                            tYPStatus = Finish3DsState.fromStatus(value?.errorState).tYPStatus,
                            is3Ds = true
                        )
                    )
                )
            }
            else -> {
                // "WaitingPayment" calls finish3Ds again with no delay. Any other state, including
                // null, is mapped through Finish3DsState.
                value?.result?.invoiceState.let { state ->
                    when (state) {
                        "WaitingPayment" -> viewModel.finish3Ds()
                        else -> viewModel._paymentConfirmView.postValue(
                            PaymentConfirmUiModel.NavigateToTYP(
                                PaymentTYPData(
                                    tYPStatus = Finish3DsState.fromStatus(state).tYPStatus,
                                    is3Ds = true
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
