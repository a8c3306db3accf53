/*
 * Describes one searched flight leg between two CityEntity values, with an optional return date.
 */
package com.evtetec.data.models

import java.util.UUID

/**
 * Each instance gets a new random UUID string as id unless one is passed in.
 */
data class SearchFlightSegmentEntity(
    val id: String = UUID.randomUUID().toString(),
    val arrivalAirport: CityEntity,
    val departureAirport: CityEntity,
    val date: Long,
    val returnDate: Long? = null
)
