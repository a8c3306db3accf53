/*
 * A zero-argument callback that calls the view model's onRetryClick on each invocation, for use as
 * a retry click handler.
 */
package com.evtetec.android.ui.payment.confirm

import com.evtetec.presentation.viewModel.payment.PaymentConfirmViewModel

@Suppress("LocalVariableName")
internal class RetryClickReference(private val receiver: PaymentConfirmViewModel) :
    Function0<Unit> {
    override fun invoke() {
        receiver::onRetryClick.invoke()
    }
}
