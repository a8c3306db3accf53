/*
 * Forwards each PaymentConfirmUiModel it receives to the fragment's onViewStateChange. Its (T) ->
 * Unit shape lets FunctionObserver wrap it.
 */
package com.evtetec.android.ui.payment.confirm

import com.evtetec.presentation.viewModel.payment.PaymentConfirmUiModel

@Suppress("LocalVariableName")
internal class ViewStateChangeReference(private val receiver: PaymentConfirmFragment) :
    Function1<PaymentConfirmUiModel, Unit> {
    override fun invoke(result: PaymentConfirmUiModel) {
        receiver::onViewStateChange.invoke(result)
    }
}
