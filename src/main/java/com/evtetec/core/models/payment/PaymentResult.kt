/*
 * A Serializable payment outcome: optional order and cart ids, plus a back-to-search flag.
 */
package com.evtetec.core.models.payment

import java.io.Serializable

data class PaymentResult(
    val orderId: String? = null,
    val cartId: String? = null,
    val isBackToSearch: Boolean
) : Serializable
