/*
 * Holds nullable request and fare ids plus a promo id that cannot be null.
 */
package com.evtetec.domain.models.payment

data class DeletePromoCodeParams(val requestId: String?, val fareId: String?, val promoId: String)
