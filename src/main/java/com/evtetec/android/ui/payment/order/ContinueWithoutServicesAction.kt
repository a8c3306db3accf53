/*
 * Function value that tells the payment order ViewModel to continue without additional services.
 */
package com.evtetec.android.ui.payment.order

import com.evtetec.presentation.viewModel.payment.PaymentOrderViewModel

internal class ContinueWithoutServicesAction(private val viewModel: PaymentOrderViewModel) :
    () -> Unit {

    override fun invoke() = viewModel.continueWithoutAdditionalServices()
}
