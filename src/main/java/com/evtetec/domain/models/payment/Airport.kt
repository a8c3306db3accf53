/*
 * Immutable value that pairs an airport code with its country and city, each nullable.
 */
package com.evtetec.domain.models.payment

data class Airport(
    val code: String?,
    val country: String?,
    val city: String?
)
