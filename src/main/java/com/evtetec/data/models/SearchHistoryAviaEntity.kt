/*
 * Records one flight search: its segments, passenger counts and cabin class.
 */
package com.evtetec.data.models

import java.util.UUID

/**
 * Each instance built without an id or timestamp gets a new random UUID and the current epoch
 * millis.
 */
data class SearchHistoryAviaEntity(
    val id: String = UUID.randomUUID().toString(),
    val segments: List<SearchFlightSegmentEntity>,
    val adultCount: Int,
    val childCount: Int,
    val infantCount: Int,
    val travelClass: SearchTravelClassEntity,
    val timestamp: Long = System.currentTimeMillis()
)
