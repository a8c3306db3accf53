/*
 * Describes one order as an immutable data class whose equals and copy are generated.
 */
package com.evtetec.data.models

/**
 * Dates stay strings, and price is a nullable Double read alongside priceCurrency.
 */
data class OrderEntity(
    val orderId: String?,
    val orderNumber: String?,
    val orderType: String?,
    val dateCreated: String?,
    val dateUpdated: String?,
    val status: String?,
    val route: String?,
    val firstDate: String?,
    val lastDate: String?,
    val priceCurrency: String?,
    val isChangeIndicatorActive: Boolean?,
    val price: Double?,
)
