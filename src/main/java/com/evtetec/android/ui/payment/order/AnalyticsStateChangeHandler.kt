/*
 * Adapts the fragment's onAnalyticsStateChange into a function value, forwarding each analytics
 * model unchanged.
 */
package com.evtetec.android.ui.payment.order

import com.evtetec.presentation.viewModel.payment.PaymentOrderAnalyticsModel

internal class AnalyticsStateChangeHandler(private val fragment: PaymentOrderFragment) :
    (PaymentOrderAnalyticsModel) -> Unit {

    override fun invoke(model: PaymentOrderAnalyticsModel) = fragment.onAnalyticsStateChange(model)
}
