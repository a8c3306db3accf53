/*
 * Holds one direction's filter criteria as an immutable value, and every field may be null.
 */
package com.evtetec.data.models

data class FilterDirectionEntity(
    val boardChange: Int?,
    val departureAirport: String?,
    val arrivalAirport: String?,
    val departureTimes: List<String>?,
    val arrivalTimes: List<String>?,
    val journeyDurationMin: String?,
    val journeyDurationMax: String?
)
