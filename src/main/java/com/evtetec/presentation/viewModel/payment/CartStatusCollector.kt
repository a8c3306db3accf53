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
 * Polls until the cart has an invoice number. It then either finishes a booking or asks for the
 * term URL.
 */
class CartStatusCollector(
    private val viewModel: PaymentConfirmViewModel
) :
    FlowCollector<CartStatusResponse?> {
    override suspend fun emit(value: CartStatusResponse?) {
        // let on a nullable receiver always runs, so the null check happens in the when below.
        value?.invoiceNumber.let { invoiceNumber ->
            val error = value?.error.orEmpty()
            // A null value has no error and no invoice number, so it falls through to the polling
            // branch.
            when {
                // An error list wins over an invoice number. Only the first error's name is
                // reported and mapped to a result status.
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
                                tYPStatus = CartStatusState.fromStatus(error.first().name).tYPStatus,
                                is3Ds = false
                            )
                        )
                    )
                }
                // Stored before getTermUrl, because PayInvoiceCollector later passes
                // viewModel.invoiceNumber as the cart id.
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

                    // Booking and deposit-booking carts that are waiting for payment finish here,
                    // without fetching a term URL or paying.
                    if (
                        (category == ProcessingCategory.Booking || category == ProcessingCategory.DepositBooking) &&
                        value?.status == "WaitingForPayment"
                    ) {
                        viewModel._paymentConfirmView.postValue(
                            PaymentConfirmUiModel.NavigateToTYP(
                                PaymentTYPData(
                                    tYPStatus = TYPStatus.SUCCESS_BOOKING,
                                    is3Ds = false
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
}
