/*
 * Groups an order's service key, status, number and details, each nullable.
 */
package com.evtetec.data.models

data class ServiceInfoEntity(
    val serviceKey: String?,
    val orderStatus: String?,
    val orderNumber: String?,
    val orderInfo: OrderInfoEntity?
)
