/*
 * Carries a card's number, owner, CVV and numeric expiry month and year, with no validation.
 */
package com.evtetec.domain.models.payment

data class PaymentCardBean(
    val number: String,
    val cardExpMonth: Int,
    val cardExpYear: Int,
    val owner: String,
    val cvvCode: String,
)
