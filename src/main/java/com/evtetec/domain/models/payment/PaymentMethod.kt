/*
 * Holds one payment option with its category, price variants, sort order, time limit and flags;
 * pricing variants, default, checked and discount are vars changed in place.
 */
package com.evtetec.domain.models.payment

import org.threeten.bp.LocalDateTime

data class PaymentMethod(
    val category: ProcessingCategory,
    var pricingVariants: List<PricingVariant>,
    val sort: Int?,
    var isDefault: Boolean,
    var isChecked: Boolean,
    val timeLimit: LocalDateTime?,
    val isBookingAllowed: Boolean? = null,
    var discountAmount: Int? = null,
)
