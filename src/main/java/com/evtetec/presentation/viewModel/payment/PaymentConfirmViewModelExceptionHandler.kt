/*
 * Serves as a coroutine context element under the CoroutineExceptionHandler key. It turns any
 * uncaught exception in coroutines that carry it into a ShowErrorDialog event on the confirm
 * screen, and it ignores both the exception and the context.
 */
package com.evtetec.presentation.viewModel.payment

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class PaymentConfirmViewModelExceptionHandler(
    private val viewModel: PaymentConfirmViewModel
) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._paymentConfirmView.postValue(PaymentConfirmUiModel.ShowErrorDialog)
    }
}
