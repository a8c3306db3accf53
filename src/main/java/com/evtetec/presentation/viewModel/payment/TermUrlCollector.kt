package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.response.GetTemUrlResponse
import com.evtetec.core.beans.payment.state.CreateCartState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.PaymentTYPData

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the term URL and moves on to paying the invoice. Errors end on the result screen.
 */
class TermUrlCollector(
    private val viewModel: PaymentConfirmViewModel
) :
    FlowCollector<GetTemUrlResponse?> {
    override suspend fun emit(value: GetTemUrlResponse?) {
        when {
            value?.error != null -> {
                value?.error?.let {
                    AnalyticsPaymentModule.error.put("event_error", it.formatToUpperSnakeCase())
                }
                viewModel._paymentConfirmView.postValue(
                    PaymentConfirmUiModel.NavigateToTYP(
                        PaymentTYPData(
                            tYPStatus = CreateCartState.fromStatus(value?.error).tYPStatus,
                            is3Ds = false
                        )
                    )
                )
            }
            else -> {
                // Must be set before payInvoice, since PayInvoiceCollector copies
                // viewModel.termUrl into the web-view data. A null value stores null and still
                // pays.
                viewModel.termUrl = value?.result
                viewModel.payInvoice()
            }
        }
    }
}
