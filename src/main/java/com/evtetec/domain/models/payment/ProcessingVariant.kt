/*
 * Groups a named payment method with its time limit, sort value and pricing variants.
 */
package com.evtetec.domain.models.payment

data class ProcessingVariant(
    val name: String?,
    val method: PaymentMethodType?,
    val timeLimit: String?,
    val debug: String?,
    val sort: Int?,
    val pricingVariants: List<PricingVariant>?
)
