/*
 * Pairs a promo code number with an order id; both are nullable.
 */
package com.evtetec.domain.models.payment

data class PromoCodeParams(
    val number: String?,
    val orderId: String?
)
