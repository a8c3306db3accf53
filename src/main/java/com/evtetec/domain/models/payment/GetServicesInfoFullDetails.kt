package com.evtetec.domain.models.payment

/**
 * Every field may be null, including orderId and carts, so readers must check each one before use.
 */
data class GetServicesInfoFullDetails(
    val orderId: String?, // NOTE: Order ID
    val error: String?, // NOTE: Error description.
    val profileId: String?, // NOTE: Authorized profile identifier.
    val status: String?, // NOTE: Order status.
    val carts: List<Cart>? // NOTE: Shopping carts.
)
