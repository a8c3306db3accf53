/*
 * Pairs a service key with order status, number and info; every field is nullable.
 */
package com.evtetec.domain.models.payment

data class ServiceInfo(
    val serviceKey: String?,
    val orderStatus: String?,
    val orderNumber: String?,
    val orderInfo: OrderInfo?
)
