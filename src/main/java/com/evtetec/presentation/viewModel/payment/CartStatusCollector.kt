/*
 * Turns each cart-status response into the next payment step for either the confirm or the order
 * screen. An error ends the flow on the result screen. An invoice number moves on to the term URL
 * request. Anything else waits two seconds and asks for the cart status again. The collector keeps
 * no state of its own: it writes invoiceNumber and reads orderNumber and the selected payment
 * method on its view model, so the cart-creation step must already have filled those in.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.TYPStatus
import com.evtetec.core.beans.payment.response.CartStatusResponse
import com.evtetec.core.beans.payment.state.CartStatusState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.PaymentTYPData
import com.evtetec.domain.models.payment.ProcessingCategory

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only the two public constructors create instances. Each passes exactly one non-null view model,
 * so exactly one of the two fields is set.
 */
class GetCartStatusCollector private constructor(
    private val confirmViewModel: PaymentConfirmViewModel?,
    private val orderViewModel: PaymentOrderViewModel?
) :
    FlowCollector<CartStatusResponse?> {
    constructor(viewModel: PaymentConfirmViewModel) : this(viewModel, null)

    constructor(viewModel: PaymentOrderViewModel) : this(null, viewModel)

    override suspend fun emit(value: CartStatusResponse?) {
        // The !! cannot fail here, because a null orderViewModel means the confirm-screen
        // constructor built this collector.
        if (orderViewModel != null) emit(orderViewModel, value) else emit(confirmViewModel!!, value)
    }

    private suspend fun emit(viewModel: PaymentConfirmViewModel, value: CartStatusResponse?) {
        // This is plain let, not ?.let, so the block also runs for a null response. Then error is
        // empty and invoiceNumber is null, which falls through to the retry branch.
        value?.invoiceNumber.let { invoiceNumber ->
            val error = value?.error.orEmpty()
            when {
                // Any error, even a lone PRICE_CHANGED, ends the flow. Only the first error's name
                // is logged, and only when it is non-null. That same name, possibly null, is
                // mapped to the result status.
                error.isNotEmpty() -> {
                    error.first().name?.let {
                        AnalyticsPaymentModule.error.put(
                            "event_error",
                            it.formatToUpperSnakeCase()
                        )
                    }
                    viewModel._paymentConfirmView.postValue(
                        PaymentConfirmUiModel.NavigateToTYP(
                            PaymentTYPData(
                                status = CartStatusState.fromStatus(error.first().name).getTYPStatus()
                            )
                        )
                    )
                }
                invoiceNumber != null -> {
                    viewModel.invoiceNumber = invoiceNumber
                    viewModel.orderNumber?.let {
                        AnalyticsPaymentModule.orderNumber.put(
                            "order_number",
                            it
                        )
                    }
                    val category =
                        viewModel.paymentConfirmData.selectedPaymentMethod?.category

                    // Booking and deposit-booking carts whose status is WaitingForPayment finish
                    // as a successful booking without a payment now. Every other response with an
                    // invoice goes on to the term URL request.
                    if (
                        (category == ProcessingCategory.Booking || category == ProcessingCategory.DepositBooking) &&
                        value?.status == "WaitingForPayment"
                    ) {
                        viewModel._paymentConfirmView.postValue(
                            PaymentConfirmUiModel.NavigateToTYP(
                                PaymentTYPData(
                                    status = TYPStatus.SUCCESS_BOOKING
                                )
                            )
                        )
                    } else {
                        viewModel.getTermUrl()
                    }
                }
                else -> {
                    // Invoice is not ready yet, poll the cart status again
                    delay(2000)
                    viewModel.getCartStatus()
                }
            }
        }
    }

    private suspend fun emit(viewModel: PaymentOrderViewModel, value: CartStatusResponse?) {
        val invoiceNumber = value?.invoiceNumber

        val error = value?.error ?: listOf()
        // Unlike the confirm path, a response whose only error is PRICE_CHANGED counts as no error
        // and goes on to the invoice check. Two errors where one is PRICE_CHANGED still fail, and
        // the first error decides the status.
        if (error.isNotEmpty() && !(error.size == 1 && error.first().name == "PRICE_CHANGED")) {
            val errorName = error.first().name
            if (errorName != null) {
                AnalyticsPaymentModule.error.put("event_error", errorName.formatToUpperSnakeCase())
            }
            val tYPStatus =
                CartStatusState.fromStatus(error.first().name).getTYPStatus()
            viewModel._paymentOrderView.postValue(
                PaymentOrderUIModel.NavigateToTYP(
                    PaymentTYPData(tYPStatus)
                )
            )
        } else {
            if (invoiceNumber != null) {
                AnalyticsPaymentModule.orderNumber.put(
                    "order_number",
                    viewModel.orderNumber
                )
                viewModel.invoiceNumber = invoiceNumber
                // invoiceNumber is stored before getTermUrl runs, the same order as the confirm
                // path. The pay-invoice step later reads it from the view model to build its
                // web-view data.
                viewModel.getTermUrl()
            } else {
                /** отложить callback на 2 сек */
                delay(2000L)
                viewModel.getCartStatus()
            }
        }
    }
}
