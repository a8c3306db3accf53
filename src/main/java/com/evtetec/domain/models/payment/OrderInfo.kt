/*
 * Holds order identifiers and an optional error; all fields are nullable.
 */
package com.evtetec.domain.models.payment

data class OrderInfo(
    val error: String?,
    val orderId: String?,
    val orderType: String?,
    val orderNumber: String?,
    val aviaOrderInfo: Any?
)
