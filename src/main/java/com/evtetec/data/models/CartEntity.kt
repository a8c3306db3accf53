package com.evtetec.data.models

/**
 * Entity для Cart (Корзина)
 */
data class CartEntity(
    val cartNumber: String?,
    val cartId: String?,
    val invoiceNumber: String?,
    val status: String?,
    val timeLimit: String?,
    val amount: Double?,
    val currency: String?,
    val isPrereservation: Boolean?,
    val paymentType: String?,
    val servicesInfo: List<ServiceInfoEntity>?
)
