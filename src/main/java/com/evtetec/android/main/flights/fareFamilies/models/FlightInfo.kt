/*
 * Pairs a flight's local departure time with its two airports; nested data classes hold airport
 * details and route points.
 */
package com.evtetec.android.main.flights.fareFamilies.models

import org.threeten.bp.LocalDateTime

class FlightInfo(
    val departureDate: LocalDateTime,
    val departureAirport: Airport,
    val arrivalAirport: Airport
) {

    data class Airport(
        val code: String,
        val name: String,
        val country: String,
        val countryCode: String,
        val city: String,
        val cityCode: String,
        val alias: String
    )

    /**
     * Only arrivalCode is required; the departure code and both terminals may be null.
     */
    data class DirectionPoint(
        val arrivalCode: String,
        val departureCode: String?,
        val departureTerminal: String?,
        val arrivalTerminal: String?
    )
}
