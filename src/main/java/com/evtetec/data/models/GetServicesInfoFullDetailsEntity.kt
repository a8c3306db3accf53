/*
 * Order result with ids, status, error text and carts, each possibly null.
 */
package com.evtetec.data.models

data class GetServicesInfoFullDetailsEntity(
    val orderId: String?,
    val error: String?,
    val profileId: String?,
    val status: String?,
    val carts: List<CartEntity>?,
)
