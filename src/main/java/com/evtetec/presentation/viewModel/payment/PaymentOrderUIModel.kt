/*
 * Defines the closed set of states and one-off actions that the payment order screen can receive,
 * each subtype carrying only the data its case needs. Producers emit one subtype, and the consumer
 * picks the case by its type. Loading and CancelLoading mark progress; the error subtypes choose
 * how a failure is shown; the Navigate and Start subtypes carry what the next screen needs.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.domain.models.payment.PaymentConfirmData
import com.evtetec.domain.models.payment.PaymentOrder
import com.evtetec.domain.models.payment.PaymentTYPData
import com.evtetec.domain.models.payment.PaymentWebViewData
import com.evtetec.domain.models.payment.ProcessingCategory
import com.evtetec.presentation.utils.UiAwareModel

/**
 * Because the class is sealed, an exhaustive when over it fails to compile once a new subtype is
 * added, until that case is handled.
 */
sealed class PaymentOrderUIModel : UiAwareModel() {
    data class Loading(val requestType: RequestType? = null) : PaymentOrderUIModel()
    data class Error(var error : String = "") : PaymentOrderUIModel()
    data class ShowErrorPromoCode(val type: RequestType, val errorText: String? = null) : PaymentOrderUIModel()
    data class ShowErrorToast(val toast: ErrorToastType) : PaymentOrderUIModel()
    /**
     * Data class equality compares these lambdas by reference, so two dialogs with different
     * callback objects are never equal.
     */
    data class ShowErrorDialog(
        val type: RequestType,
        val positiveUnit: (() -> Unit)? = null,
        val negativeUnit: (() -> Unit)? = null
    ) : PaymentOrderUIModel()
    data class ShowData(val data: PaymentOrder) : PaymentOrderUIModel()
    data class SetOrderId(val orderId: String) : PaymentOrderUIModel()
    data class SetCartId(val cartId: String) : PaymentOrderUIModel()
    data class StartTermsActivity(val synonymId: String?, val fareId: String?, val hasSelectedInsurances: Boolean, val hasSelectedTravelInsurances: Boolean) : PaymentOrderUIModel()
    /**
     * A singleton with no payload, so every emission is the same instance.
     */
    object CancelLoading : PaymentOrderUIModel()
    data class ShowBNPLDialogFragment(val processingCategory: ProcessingCategory?) : PaymentOrderUIModel()
    data class UpdateCreditCardData(
        val number: String,
        val date: String,
        val cvv: String,
        val owner: String
    ) : PaymentOrderUIModel()
    data class NavigateToSberPay(val deepLink: String?) : PaymentOrderUIModel()
    data class NavigateToWebView(val webViewData: PaymentWebViewData) : PaymentOrderUIModel()
    data class NavigateToTYP(val data: PaymentTYPData) : PaymentOrderUIModel()
    data class NavigateToConfirmation(val data: PaymentOrder, val paymentConfirmData: PaymentConfirmData) : PaymentOrderUIModel()
}
