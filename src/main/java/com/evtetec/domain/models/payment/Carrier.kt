/*
 * Holds a carrier's code and name, both nullable; data-class equality compares both.
 */
package com.evtetec.domain.models.payment

data class Carrier(
    val code: String?,
    val name: String?
)
