/*
 * Holds nullable departure and arrival codes and terminals; equality compares all four.
 */
package com.evtetec.data.models

data class PointEntity(
    val arrivalCode: String?,
    val departureCode: String?,
    val departureTerminal: String?,
    val arrivalTerminal: String?
)
