/*
 * Holds an optional date together with optional departure and arrival airports.
 */
package com.evtetec.domain.models.payment

data class Direction(
    val date: String?,
    val departure: Airport?,
    val arrival: Airport?
)
