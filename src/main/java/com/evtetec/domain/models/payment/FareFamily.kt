/*
 * Pairs an optional name and description for a fare family.
 */
package com.evtetec.domain.models.payment

data class FareFamily(
    val name: String?,
    val description: String?
)
