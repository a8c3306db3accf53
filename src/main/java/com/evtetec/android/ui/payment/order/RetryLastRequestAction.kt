/*
 * Function value that asks the payment order ViewModel to retry its last request.
 */
package com.evtetec.android.ui.payment.order

import com.evtetec.presentation.viewModel.payment.PaymentOrderViewModel

internal class RetryLastRequestAction(private val viewModel: PaymentOrderViewModel) :
    () -> Unit {

    override fun invoke() = viewModel.retryLastRequest()
}
