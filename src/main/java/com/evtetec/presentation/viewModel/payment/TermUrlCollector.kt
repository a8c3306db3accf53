/*
 * Handles the term URL response, which sits between the cart-status and pay-invoice steps. An
 * error ends the flow on the result screen with a status mapped by CreateCartState. On success,
 * the result is saved as termUrl on the view model and then payInvoice is called. That order
 * matters, because the pay-invoice step reads termUrl from the view model when it builds its
 * web-view data.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.response.GetTemUrlResponse
import com.evtetec.core.beans.payment.state.CreateCartState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.PaymentTYPData

import kotlinx.coroutines.flow.FlowCollector

class GetTermUrlCollector private constructor(
    private val confirmViewModel: PaymentConfirmViewModel?,
    private val orderViewModel: PaymentOrderViewModel?
) :
    FlowCollector<GetTemUrlResponse?> {
    constructor(viewModel: PaymentConfirmViewModel) : this(viewModel, null)

    constructor(viewModel: PaymentOrderViewModel) : this(null, viewModel)

    override suspend fun emit(value: GetTemUrlResponse?) {
        if (orderViewModel != null) emit(orderViewModel, value) else emit(confirmViewModel!!, value)
    }

    private suspend fun emit(viewModel: PaymentConfirmViewModel, value: GetTemUrlResponse?) {
        when {
            // An error takes precedence over any result. The error text is logged in upper snake
            // case before it is mapped to the result status.
            value?.error != null -> {
                value?.error?.let {
                    AnalyticsPaymentModule.error.put("event_error", it.formatToUpperSnakeCase())
                }
                viewModel._paymentConfirmView.postValue(
                    PaymentConfirmUiModel.NavigateToTYP(
                        PaymentTYPData(
                            status = CreateCartState.fromStatus(value?.error).getTYPStatus()
                        )
                    )
                )
            }
            else -> {
                // termUrl is assigned even when the result is null, and payInvoice still runs, so
                // a missing URL reaches the pay-invoice step as null.
                viewModel.termUrl = value?.result
                viewModel.payInvoice()
            }
        }
    }

    private suspend fun emit(viewModel: PaymentOrderViewModel, value: GetTemUrlResponse?) {
        val error = value?.error
        if (error != null) {
            AnalyticsPaymentModule.error.put("event_error", error.formatToUpperSnakeCase())
            val tYPStatus =
                CreateCartState.fromStatus(error).getTYPStatus()
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.NavigateToTYP(
                    PaymentTYPData(tYPStatus)
                )
            )
        } else {
            // Same order as the confirm path: termUrl is stored first, then payInvoice is called.
            viewModel.termUrl = value?.result
            viewModel.payInvoice()
        }
    }
}
