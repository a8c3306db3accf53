package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.response.GetTemUrlResponse
import com.evtetec.core.beans.payment.state.CreateCartState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.PaymentTYPData
import kotlinx.coroutines.flow.FlowCollector

internal class TermUrlCollector(private val viewModel: PaymentOrderViewModel): FlowCollector<GetTemUrlResponse?> {
    override suspend fun emit(value: GetTemUrlResponse?) {
        // A null response has no error and takes the else branch, so payInvoice runs with termUrl
        // null.
        val error = value?.error
        if (error != null) {
            // The error is logged in upper snake case before navigating to TYP.
            AnalyticsPaymentModule.error.put("event_error", error.formatToUpperSnakeCase())
            val tYPStatus =
                CreateCartState.fromStatus(error).tYPStatus
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.NavigateToTYP(
                    PaymentTYPData(tYPStatus, true)
                )
            )
        } else {
            viewModel.termUrl = value?.result
            viewModel.payInvoice()
        }
    }
}
