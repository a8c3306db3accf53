/*
 * Carries the created cart's id, order number and first-cart flag, all nullable.
 */
package com.evtetec.domain.models.payment

data class CreateCartV2Result(
    val cartId: String?,
    val isFirstCart: Boolean?,
    val orderNumber: String?
)
