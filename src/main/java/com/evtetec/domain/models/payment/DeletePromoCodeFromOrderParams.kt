/*
 * Pairs a nullable order id with a promo id that cannot be null.
 */
package com.evtetec.domain.models.payment

data class DeletePromoCodeFromOrderParams(val orderId: String?, val promoId: String)
