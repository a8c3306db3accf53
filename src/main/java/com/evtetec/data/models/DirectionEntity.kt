/*
 * Describes one direction: a date string plus departure and arrival airports.
 */
package com.evtetec.data.models

data class DirectionEntity(
    val date: String?,
    val departure: AirportEntity?,
    val arrival: AirportEntity?
)
