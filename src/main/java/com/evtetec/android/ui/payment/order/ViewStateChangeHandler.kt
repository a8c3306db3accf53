/*
 * Adapts the fragment's onViewStateChange into a function value, passing each UI model through
 * unchanged.
 */
package com.evtetec.android.ui.payment.order

import com.evtetec.presentation.viewModel.payment.PaymentOrderUIModel

internal class ViewStateChangeHandler(private val fragment: PaymentOrderFragment) :
    (PaymentOrderUIModel) -> Unit {

    override fun invoke(model: PaymentOrderUIModel) = fragment.onViewStateChange(model)
}
