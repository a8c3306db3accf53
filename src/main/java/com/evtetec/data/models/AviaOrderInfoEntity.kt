/*
 * Holds an order's identifiers, status, contact details, amount with currency, payment system and
 * processing variants, all nullable.
 */
package com.evtetec.data.models

data class AviaOrderInfoEntity(
    val orderId: String?,
    val status: String?,
    val orderNumber: String?,
    val email: String?,
    val amount: Double?,
    val currency: String?,
    val paySystem: String?,
    val processingVariants: List<ProcessingVariantEntity>?,
    val phone: PhoneEntity?
)
