/*
 * Requests details data from the ViewModel; the fallback and retry actions make the same call.
 */
package com.evtetec.android.ui.payment.order

import com.evtetec.presentation.viewModel.payment.PaymentOrderViewModel

internal class LoadDetailsAction(private val viewModel: PaymentOrderViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.getDetailsData()
    }
}
