/*
 * Holds a payment cart's status, amount, currency and services; every field is nullable, so
 * callers must handle absent values.
 */
package com.evtetec.domain.models.payment

data class Cart(
    val cartNumber: String?,
    val cartId: String?,
    val invoiceNumber: String?,
    val status: String?,
    val timeLimit: String?,
    val amount: Double?,
    val currency: String?,
    val isPrereservation: Boolean?,
    val paymentType: String?,
    val servicesInfo: List<ServiceInfo>?
)
