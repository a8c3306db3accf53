package com.evtetec.cache.models

import java.util.UUID

/**
 * Omitted id and timestamp are set fresh per construction; copy() keeps existing values.
 */
data class SearchHistoryAviaCacheEntity(
    val id: String = UUID.randomUUID().toString(),
    val segments: List<FlightSegmentCacheEntity>,
    val adultCount: Int,
    val childCount: Int,
    val infantCount: Int,
    val travelClass: TravelClassCacheEntity,
    val timestamp: Long = System.currentTimeMillis(),
    val signature: String
)
