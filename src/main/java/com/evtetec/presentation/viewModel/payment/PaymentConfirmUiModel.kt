/*
 * Sealed UI states for payment confirmation, each a UiAwareModel: loading, an error dialog,
 * success with PaymentConfirmData, three navigation targets, or a cart id to set.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.domain.models.payment.PaymentConfirmData
import com.evtetec.domain.models.payment.PaymentTYPData
import com.evtetec.domain.models.payment.PaymentWebViewData
import com.evtetec.presentation.utils.UiAwareModel

sealed class PaymentConfirmUiModel : UiAwareModel() {

    data object Loading : PaymentConfirmUiModel()

    data object ShowErrorDialog : PaymentConfirmUiModel()

    data class Success(
        val data: PaymentConfirmData
    ) : PaymentConfirmUiModel()

    /**
     * deepLink is nullable, so code handling this state cannot assume a link is present.
     */
    data class NavigateToSberPay(val deepLink: String?) : PaymentConfirmUiModel()
    data class NavigateToWebView(
        val data: PaymentWebViewData
    ) : PaymentConfirmUiModel()

    data class NavigateToTYP(
        val data: PaymentTYPData
    ) : PaymentConfirmUiModel()

    /**
     * Carries the cart id as a plain non-null String.
     */
    data class SetCartId(
        val cartId: String
    ) : PaymentConfirmUiModel()

}
