/*
 * Maps each Finish3DsResponse from the finish-3DS request to the payment screen's next step,
 * posting to the view model's _paymentWebView. An error, a missing result or a paid or blocked
 * invoice state ends at the TYP screen, and "WaitingPayment" loads another page. Any other card
 * state starts a state request whose collector calls startFinish3Ds again, so card payments cycle
 * between both requests until a finish response brings another outcome.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.TYPStatus
import com.evtetec.core.beans.payment.response.Finish3DsResponse
import com.evtetec.core.beans.payment.state.Finish3DsState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.PaymentTYPData
import com.evtetec.domain.models.payment.ProcessingCategory
import kotlinx.coroutines.flow.FlowCollector

internal class Finish3DsResponseCollector(
    private val viewModel: PaymentWebViewViewModel
) : FlowCollector<Finish3DsResponse?> {


    override suspend fun emit(value: Finish3DsResponse?) {

        // An errorState takes priority over any result: it is logged under event_error and mapped
        // through Finish3DsState to the TYP status.
        if (value?.errorState != null) {
            AnalyticsPaymentModule.error["event_error"] =
                value.errorState!!.formatToUpperSnakeCase()

            viewModel._paymentWebView.postValue(
                PaymentWebViewUIModel.NavigateToTYP(
                    data = PaymentTYPData(
                        status = Finish3DsState.fromStatus(value.errorState!!)
                            .getTYPStatus(),
                        isBooking = viewModel.paymentWebViewData?.isBooking ?: false
                    )
                )
            )

        } else {

            if (value?.result?.invoiceState == "WaitingPayment") {
                // md falls back from the view model field to the data's md, then to an empty
                // string; termUrl may stay null.
                viewModel._paymentWebView.postValue(
                    PaymentWebViewUIModel.LoadNav(
                        actionUrl = value.result?.navigateUrl ?: "",
                        md = viewModel.md ?: (viewModel.paymentWebViewData?.md ?: ""),
                        cReq = value.result?.cReq ?: "",
                        termUrl = viewModel.paymentWebViewData?.termUrl
                    )
                )
            } else if (value?.result == null) {
                // Also reached when value itself is null, because value?.result is then null.
                AnalyticsPaymentModule.error["event_error"] =
                    "ERROR_BOOKING"

                viewModel._paymentWebView.postValue(
                    PaymentWebViewUIModel.NavigateToTYP(
                        PaymentTYPData(
                            status = TYPStatus.ERROR_PAYMENT,
                            isBooking = viewModel.paymentWebViewData?.isBooking ?: false
                        )
                    )
                )
            } else {
                when (Finish3DsState.fromStatus(value.result?.invoiceState)) {
                    Finish3DsState.MoneyBlocked,
                    Finish3DsState.MoneyCaptured,
                    Finish3DsState.MoneyGuaranteed,
                    Finish3DsState.Paid -> {
                        viewModel._paymentWebView.postValue(
                            PaymentWebViewUIModel.NavigateToTYP(
                                PaymentTYPData(
                                    status = Finish3DsState.fromStatus(
                                        value.result?.invoiceState
                                    ).getTYPStatus(),
                                    isBooking = viewModel.paymentWebViewData?.isBooking ?: false
                                )
                            )
                        )
                    }

                    else -> {
                        // For other payment methods this branch posts nothing. For cards a
                        // returned cReq replaces cres, which the next startFinish3Ds sends as
                        // paRes.
                        if (viewModel.paymentWebViewData?.currentPaymentMethod == ProcessingCategory.Card) {
                            value.result?.cReq?.also {
                                viewModel.cres = it
                            }
                            viewModel.requestState3Ds()
                        }
                    }
                }
            }
        }

        // Reached after every branch that returns normally; both finish request methods return
        // early while this flag is true.
        viewModel.isFinish3DsStarted = false
    }
}
