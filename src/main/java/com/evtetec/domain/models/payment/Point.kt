/*
 * Holds nullable departure and arrival codes and terminals for one route point.
 */
package com.evtetec.domain.models.payment

data class Point(
    val arrivalCode: String?,
    val departureCode: String?,
    val departureTerminal: String?,
    val arrivalTerminal: String?
)
