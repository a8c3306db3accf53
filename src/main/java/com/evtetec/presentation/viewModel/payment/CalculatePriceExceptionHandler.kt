/*
 * Coroutine exception handler for price calculation that ignores the exception's type and posts an
 * internet connection analytics event, then an error dialog tagged RequestType.CalculatePrice, to
 * the view model's LiveData.
 */
package com.evtetec.presentation.viewModel.payment

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CalculatePriceExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: PaymentOrderViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._paymentOrderAnalytics.postValue(PaymentOrderAnalyticsModel.SendInternetConnectionError)
        viewModel._paymentOrderView.postValue(PaymentOrderUIModel.ShowErrorDialog(RequestType.CalculatePrice))
    }
}
