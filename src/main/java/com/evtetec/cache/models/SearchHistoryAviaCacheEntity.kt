/*
 * Room row for one past flight search, with segments, passenger counts, class and signature.
 */
package com.evtetec.cache.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * An omitted id or timestamp defaults to a random UUID or the current epoch milliseconds.
 */
@Entity(tableName = "search_history")
data class SearchHistoryAviaCacheEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val segments: List<FlightSegmentCacheEntity>,
    val adultCount: Int,
    val childCount: Int,
    val infantCount: Int,
    val travelClass: TravelClassCacheEntity,
    val timestamp: Long = System.currentTimeMillis(),
    val signature: String
)
