/*
 * Wraps a cart-creation response: a nullable result plus a nullable error string.
 */
package com.evtetec.domain.models.payment

data class CreateCartV2(
    val result: CreateCartV2Result?,
    val error: String?
)
