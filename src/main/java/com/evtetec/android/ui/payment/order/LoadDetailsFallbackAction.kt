/*
 * Function value that requests details data again through the ViewModel's getDetailsData.
 */
package com.evtetec.android.ui.payment.order

import com.evtetec.presentation.viewModel.payment.PaymentOrderViewModel

internal class LoadDetailsFallbackAction(private val viewModel: PaymentOrderViewModel) :
    () -> Unit {

    override fun invoke() = viewModel.getDetailsData()
}
