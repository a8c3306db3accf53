/*
 * Pairs the order identifiers with an optional error and an untyped aviaOrderInfo value.
 */
package com.evtetec.data.models

data class OrderInfoEntity(
    val error: String?,
    val orderId: String?,
    val orderType: String?,
    val orderNumber: String?,
    val aviaOrderInfo: Any?,
)
