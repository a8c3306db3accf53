/*
 * Lets Room store a list of flight segments as one JSON text column and a travel class as its enum
 * constant name, and turns both back into objects when rows are read.
 */
package com.evtetec.cache.converters

import androidx.room.TypeConverter
import com.evtetec.cache.models.FlightSegmentCacheEntity
import com.evtetec.cache.models.TravelClassCacheEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SearchHistoryConverters {

    private val gson = Gson()

    /**
     * The full generic list type lets Gson rebuild FlightSegmentCacheEntity elements instead of
     * generic maps when reading the JSON back.
     */
    private val type = object : TypeToken<List<FlightSegmentCacheEntity>>() {}.type

    @TypeConverter
    fun fromSegments(value: List<FlightSegmentCacheEntity>): String = gson.toJson(value, type)

    @TypeConverter
    fun toSegments(value: String): List<FlightSegmentCacheEntity> = gson.fromJson(value, type)

    @TypeConverter
    fun fromTravelClass(value: TravelClassCacheEntity): String = value.name

    /**
     * valueOf throws if the stored text matches no constant, so renaming a constant makes older
     * rows unreadable.
     */
    @TypeConverter
    fun toTravelClass(value: String): TravelClassCacheEntity =
        TravelClassCacheEntity.valueOf(value)
}
