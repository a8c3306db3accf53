/*
 * One search leg holding full departure and arrival city records, Long dates and an optional
 * return date.
 */
package com.evtetec.cache.models

import java.util.UUID

data class FlightSegmentCacheEntity(
    val id: String = UUID.randomUUID().toString(),
    val arrivalAirport: CityCacheEntity,
    val departureAirport: CityCacheEntity,
    val date: Long,
    val returnDate: Long? = null
)
