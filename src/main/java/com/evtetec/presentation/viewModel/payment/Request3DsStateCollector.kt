/*
 * Handles each Request3DsResponse from the 3DS state request by polling again, handing off to
 * startFinish3Ds or navigating to the TYP screen. Every poll is a new requestState3Ds call with a
 * new collector, so the delays here suspend the current collection before the next request starts.
 * SBP payments are resolved here, either by polling or by navigating to the TYP screen. Other
 * methods keep polling only while withDelay is true and otherwise pass control to the finish
 * request.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.response.Request3DsResponse
import com.evtetec.core.beans.payment.state.Finish3DsState
import com.evtetec.core.utils.formatToUpperSnakeCase
import com.evtetec.domain.models.payment.PaymentTYPData
import com.evtetec.domain.models.payment.ProcessingCategory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class Request3DsStateCollector(
    private val viewModel: PaymentWebViewViewModel,
    private val withDelay: Boolean
) :
    FlowCollector<Request3DsResponse?> {


    override suspend fun emit(response: Request3DsResponse?) {

        // Any error ends the flow: it is logged under event_error and mapped through
        // Finish3DsState to the TYP status.
        if (response?.error != null) {
            AnalyticsPaymentModule.error["event_error"] =
                response.error!!.formatToUpperSnakeCase()
            viewModel._paymentWebView.postValue(
                PaymentWebViewUIModel.NavigateToTYP(
                    data = PaymentTYPData(
                        status = Finish3DsState.fromStatus(response.error!!).getTYPStatus(),
                        isBooking = viewModel.paymentWebViewData?.isBooking ?: false
                    )
                )
            )
        } else {
            // A null paymentWebViewData or payment method falls to the non-SBP branch.
            when (viewModel.paymentWebViewData?.currentPaymentMethod) {
                ProcessingCategory.SBP -> {
                    // A null response reaches the else branch and navigates with the status mapped
                    // from a null state.
                    when (response?.state) {
                        "WaitingPayment" -> {
                            delay(2000)
                            viewModel.requestState3Ds(withDelay)
                        }

                        "QrCodeCreated" -> {
                            // The first QrCodeCreated sets the flag, waits 10 seconds and polls
                            // again without withDelay; a second QrCodeCreated navigates to the TYP
                            // screen.
                            if (viewModel.isQrCodeCreated) {
                                viewModel._paymentWebView.postValue(
                                    PaymentWebViewUIModel.NavigateToTYP(
                                        PaymentTYPData(
                                            status = Finish3DsState.fromStatus(response?.state)
                                                .getTYPStatus(),
                                            isBooking = viewModel.paymentWebViewData?.isBooking
                                                ?: false
                                        )
                                    )
                                )
                            } else {
                                viewModel.isQrCodeCreated = true
                                delay(10000)
                                viewModel.requestState3Ds()
                            }
                        }

                        else -> {
                            viewModel._paymentWebView.postValue(
                                PaymentWebViewUIModel.NavigateToTYP(
                                    PaymentTYPData(
                                        status = Finish3DsState.fromStatus(response?.state)
                                            .getTYPStatus(),
                                        isBooking = viewModel.paymentWebViewData?.isBooking
                                            ?: false
                                    )
                                )
                            )
                        }
                    }
                }

                else -> {
                    // Example: with withDelay false, "RedirectedToBank" calls startFinish3Ds at
                    // once; with withDelay true it polls every 2 seconds until another state
                    // arrives, which then also goes to startFinish3Ds.
                    if (response?.state == "WaitingPayment" ||
                        response?.state == "RedirectedToBank"
                    ) {
                        if (withDelay) {
                            delay(2000)
                            viewModel.requestState3Ds(withDelay)
                        } else {
                            viewModel.startFinish3Ds()
                        }
                    } else {
                        viewModel.startFinish3Ds()
                    }
                }
            }
        }

    }
}
