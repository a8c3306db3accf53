/*
 * Handles the pay-invoice response, which comes after the term URL is stored. A hasError of true
 * or a non-null error sends the screen to the result page. Otherwise the invoice state decides.
 * MoneyBlocked, MoneyGuaranteed, Paid and MoneyCaptured show the success result. Any other state
 * sends the payer on: to a SberPay deep link, or to a web view built from the invoice number and
 * term URL that earlier steps saved on the view model. The order path follows the same branches
 * with its condition inverted.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.TYPStatus
import com.evtetec.core.beans.payment.response.PayInvoiceResponse
import com.evtetec.core.beans.payment.state.PayInvoiceState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.PaymentTYPData
import com.evtetec.domain.models.payment.PaymentWebViewData
import com.evtetec.domain.models.payment.ProcessingCategory

import kotlinx.coroutines.flow.FlowCollector

class PayInvoiceCollector private constructor(
    private val confirmViewModel: PaymentConfirmViewModel?,
    private val orderViewModel: PaymentOrderViewModel?
) :
    FlowCollector<PayInvoiceResponse?> {
    constructor(viewModel: PaymentConfirmViewModel) : this(viewModel, null)

    constructor(viewModel: PaymentOrderViewModel) : this(null, viewModel)

    override suspend fun emit(value: PayInvoiceResponse?) {
        if (orderViewModel != null) emit(orderViewModel, value) else emit(confirmViewModel!!, value)
    }

    private suspend fun emit(viewModel: PaymentConfirmViewModel, value: PayInvoiceResponse?) {
        when {
            // hasError is compared with true, so a null flag counts as no error, and a non-null
            // error alone is enough to fail. When hasError is true but error is null, nothing is
            // logged and fromStatus receives null.
            value?.hasError == true || value?.error != null -> {
                value?.error?.let {
                    AnalyticsPaymentModule.error.put("event_error", it.formatToUpperSnakeCase())
                }
                viewModel._paymentConfirmView.postValue(
                    PaymentConfirmUiModel.NavigateToTYP(
                        PaymentTYPData(
                            status = PayInvoiceState.fromStatus(value?.error).getTYPStatus()
                        )
                    )
                )
            }
            else -> {
                // This data is used only by the web-view branch. It reads the invoiceNumber left
                // by the cart-status step and the termUrl left by the term-URL step.
                val data = PaymentWebViewData(
                    payInvoiceResult = value?.result,
                    currentPaymentMethod = viewModel.paymentConfirmData.selectedPaymentMethod?.category,
                    invoiceNumber = viewModel.invoiceNumber,
                    md = value?.result?.mdOrder,
                    termUrl = viewModel.termUrl
                )

                // All four listed states give the same success result. Any other state fromStatus
                // returns leads to the payer acting through SberPay or the web view.
                when (PayInvoiceState.fromStatus(value?.result?.invoiceState)) {
                    PayInvoiceState.MoneyBlocked, PayInvoiceState.MoneyGuaranteed,
                    PayInvoiceState.Paid, PayInvoiceState.MoneyCaptured -> {
                        viewModel._paymentConfirmView.postValue(
                            PaymentConfirmUiModel.NavigateToTYP(
                                PaymentTYPData(
                                    status = TYPStatus.SUCCESS_PAYMENT
                                )
                            )
                        )
                    }
                    else -> {
                        // For SberPay, the whole response is kept in payInvoiceResult before
                        // navigating, and the deep link is the result's navigateUrl, which may be
                        // null. Other methods go to the web view, with md taken from mdOrder.
                        if (viewModel.paymentConfirmData.selectedPaymentMethod?.category == ProcessingCategory.SberPay) {
                            viewModel.payInvoiceResult = value
                            viewModel._paymentConfirmView.postValue(
                                PaymentConfirmUiModel.NavigateToSberPay(
                                    deepLink = value?.result?.navigateUrl
                                )
                            )
                        } else {
                            viewModel._paymentConfirmView.postValue(
                                PaymentConfirmUiModel.NavigateToWebView(
                                    data = data
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private suspend fun emit(viewModel: PaymentOrderViewModel, value: PayInvoiceResponse?) {
        // This is the exact negation of the confirm path's error test. A null response therefore
        // also proceeds, carrying null result data.
        if (value?.hasError != true && value?.error == null) {
            // The order path reads the payment method straight from the view model, while the
            // confirm path reads it from paymentConfirmData.
            val paymentMethod = viewModel.selectedPaymentMethod
            val data = PaymentWebViewData(
                payInvoiceResult = value?.result,
                currentPaymentMethod = paymentMethod?.category,
                invoiceNumber = viewModel.invoiceNumber,
                md = value?.result?.mdOrder,
                termUrl = viewModel.termUrl
            )

            when (PayInvoiceState.fromStatus(value?.result?.invoiceState)) {
                PayInvoiceState.MoneyBlocked, PayInvoiceState.MoneyCaptured,
                PayInvoiceState.MoneyGuaranteed, PayInvoiceState.Paid ->
                    viewModel._paymentOrderView.postValue(
                        PaymentOrderUIModel.NavigateToTYP(
                            PaymentTYPData(
                                status = TYPStatus.SUCCESS_PAYMENT
                            )
                        )
                    )
                else -> {
                    if (viewModel.selectedPaymentMethod?.category == ProcessingCategory.SberPay) {
                        viewModel.payInvoiceResult = value
                        viewModel._paymentOrderView.postValue(
                            PaymentOrderUIModel.NavigateToSberPay(
                                value?.result?.navigateUrl
                            )
                        )

                    } else {
                        viewModel._paymentOrderView
                            .postValue(PaymentOrderUIModel.NavigateToWebView(data))
                    }
                }
            }
        } else {
            // This branch is also reached when hasError is true and error is null. Then nothing is
            // logged and fromStatus receives null.
            value?.error?.let { error ->
                AnalyticsPaymentModule.error.put("event_error", error.formatToUpperSnakeCase())
            }
            val status = PayInvoiceState.fromStatus(value?.error).getTYPStatus()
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
