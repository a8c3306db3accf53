/*
 * Holds a payment selection: the offered methods, the chosen one, bonus and promo inputs, and card
 * fields that default to empty strings.
 */
package com.evtetec.domain.models.payment

/**
 * Only currentBNPLPosition is a var, so it can change after construction; its default of -1 means
 * no position is set.
 */
data class PaymentOrder(
    val paymentMethodList: List<PaymentMethod>,
    val selectedPaymentMethod: PaymentMethod?,
    var currentBNPLPosition: Int = -1,
    val bonusAmount: Int = 0,
    val bonusPointAmount: String?,
    val promoCodeNumber: String?,
    val isBuyAdditionalServices: Boolean = false,
    val creditCardNumber: String = "",
    val creditCardDate: String = "",
    val creditCardCvv: String = "",
    val creditCardOwner: String = "",
)
