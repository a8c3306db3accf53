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

/**
 * Routes a pay-invoice result. Errors and settled invoices go to the result screen; otherwise the
 * user is sent to SberPay or a web view to finish paying.
 */
class PayInvoiceCollector(
    private val viewModel: PaymentConfirmViewModel
) :
    FlowCollector<PayInvoiceResponse?> {
    override suspend fun emit(value: PayInvoiceResponse?) {
        when {
            // hasError can be true while error is null. In that case the analytics event is
            // skipped and fromStatus receives null.
            value?.hasError == true || value?.error != null -> {
                value?.error?.let {
                    AnalyticsPaymentModule.error.put("event_error", it.formatToUpperSnakeCase())
                }
                viewModel._paymentConfirmView.postValue(
                    PaymentConfirmUiModel.NavigateToTYP(
                        PaymentTYPData(
                            tYPStatus = PayInvoiceState.fromStatus(value?.error).tYPStatus,
                            is3Ds = false
                        )
                    )
                )
            }
            else -> {
                // Built up front but only used on the web-view route. The cart id passed is the
                // invoice number, not viewModel.cartId.
                val data = PaymentWebViewData(
                    response = value?.result,
                    category = viewModel.paymentConfirmData.selectedPaymentMethod?.category,
                    cartId = viewModel.invoiceNumber,
                    mdOrder = value?.result?.mdOrder,
                    termUrl = viewModel.termUrl,
                    isTimeout = false
                )
                val invoceState = value?.result?.invoiceState

                // Blocked, guaranteed, paid and captured all count as a successful payment. Any
                // other state, including null, needs user action.
                when (PayInvoiceState.fromStatus(invoceState)) {
                    PayInvoiceState.MoneyBlocked, PayInvoiceState.MoneyGuaranteed,
                    PayInvoiceState.Paid, PayInvoiceState.MoneyCaptured -> {
                        viewModel._paymentConfirmView.postValue(
                            PaymentConfirmUiModel.NavigateToTYP(
                                PaymentTYPData(
                                    tYPStatus = TYPStatus.SUCCESS_PAYMENT,
                                    is3Ds = false
                                )
                            )
                        )
                    }
                    else -> {
                        if (viewModel.paymentConfirmData.selectedPaymentMethod?.category == ProcessingCategory.SberPay) {
                            // Kept on the view model before navigating, because the SberPay route
                            // carries only the URL.
                            viewModel.payInvoiceResult = value
                            viewModel._paymentConfirmView.postValue(
                                PaymentConfirmUiModel.NavigateToSberPay(
                                    url = value?.result?.navigateUrl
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
}
