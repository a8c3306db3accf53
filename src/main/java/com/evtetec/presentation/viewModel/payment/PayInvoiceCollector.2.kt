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

internal class PayInvoiceCollector(
    private val viewModel: PaymentOrderViewModel
) : FlowCollector<PayInvoiceResponse?> {

    /**
     * A null response counts as success: both checks pass, and the invoice state lookup then gets
     * a null status.
     */
    override suspend fun emit(value: PayInvoiceResponse?) {
        if (value?.hasError != true && value?.error == null) {
            val paymentMethod = viewModel.selectedPaymentMethod
            // Built before the state check, but read only by the web view branch.
            val data = PaymentWebViewData(
                webParams = value?.result,
                processing = paymentMethod?.category,
                orderId = viewModel.invoiceNumber,
                mdOrder = value?.result?.mdOrder,
                termUrl = viewModel.termUrl,
                isPayInvoiceRequest = true
            )

            // Any of these four invoice states means the money is already secured, so the user
            // goes straight to the success screen.
            when (PayInvoiceState.fromStatus(value?.result?.invoiceState)) {
                PayInvoiceState.MoneyBlocked, PayInvoiceState.MoneyCaptured,
                PayInvoiceState.MoneyGuaranteed, PayInvoiceState.Paid ->
                    viewModel._paymentOrderView.postValue(
                        PaymentOrderUIModel.NavigateToTYP(
                            PaymentTYPData(
                                typStatus = TYPStatus.SUCCESS_PAYMENT,
                                isVoucherToEmail = true
                            )
                        )
                    )
                else -> {
                    // SberPay keeps the whole response in payInvoiceResult before navigating. The
                    // web view path stores nothing on the view model.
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
            // Analytics is written only when error text exists. hasError=true with a null error
            // skips it and maps a null status.
            value?.error?.let { error ->
                AnalyticsPaymentModule.error.put("event_error", error.formatToUpperSnakeCase())
            }
            val status = PayInvoiceState.fromStatus(value?.error).tYPStatus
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
