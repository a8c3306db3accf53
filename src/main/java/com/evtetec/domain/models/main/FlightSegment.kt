/*
 * Holds one flight leg: optional airports, travel date and return date.
 */
package com.evtetec.domain.models.main

import com.evtetec.domain.models.searchAvia.City
import java.time.LocalDate
import java.util.UUID

/**
 * Leaving out id gives each instance a fresh random UUID string.
 */
data class FlightSegment(
    val id: String = UUID.randomUUID().toString(),
    val arrivalAirport: City? = null,
    val departureAirport: City? = null,
    val date: LocalDate? = null,
    val returnDate: LocalDate? = null
)
