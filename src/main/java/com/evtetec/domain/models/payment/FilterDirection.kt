package com.evtetec.domain.models.payment

/**
 * Every field is nullable and has no default, so each must be passed explicitly, even as null.
 * Journey durations are carried as strings, not numbers.
 */
data class FilterDirection(
    val boardChange: Int?, // NOTE: Filter by board change.
    val departureAirport: String?, // NOTE: Filter by airport code.
    val arrivalAirport: String?, // NOTE: Filter by airport code.
    val departureTimes: List<String>?, // NOTE: Filter by departure time range.
    val arrivalTimes: List<String>?, // NOTE: Filter by arrival time range.
    val journeyDurationMin: String?, // NOTE: Filter by journey duration min.
    val journeyDurationMax: String? // NOTE: Filter by journey duration max.
)
