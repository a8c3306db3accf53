/*
 * Function value that reloads details by calling the ViewModel's getDetailsData.
 */
package com.evtetec.android.ui.payment.order

import com.evtetec.presentation.viewModel.payment.PaymentOrderViewModel

internal class LoadDetailsRetryAction(private val viewModel: PaymentOrderViewModel) : () -> Unit {

    override fun invoke() = viewModel.getDetailsData()
}
