/*
 * Coroutine exception handler that reports any uncaught failure, whatever its type, as an internet
 * connection error: first an analytics event, then an error dialog tagged RequestType.BaseRetry,
 * both posted to the view model's LiveData.
 */
package com.evtetec.presentation.viewModel.payment

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class BaseRetryExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: PaymentOrderViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._paymentOrderAnalytics.postValue(PaymentOrderAnalyticsModel.SendInternetConnectionError)
        viewModel._paymentOrderView.postValue(PaymentOrderUIModel.ShowErrorDialog(RequestType.BaseRetry))
    }
}
