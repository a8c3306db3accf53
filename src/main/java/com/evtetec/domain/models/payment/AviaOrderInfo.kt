/*
 * Groups an order's identifiers, status, contact email and phone, amount and currency with its
 * processing variants; every field may be null.
 */
package com.evtetec.domain.models.payment

data class AviaOrderInfo(
    val orderId: String?,
    val status: String?,
    val orderNumber: String?,
    val email: String?,
    val paySystem: String?,
    val amount: Double?,
    val currency: String?,
    val processingVariants: List<ProcessingVariant>?,
    val phone: Phone?
)
