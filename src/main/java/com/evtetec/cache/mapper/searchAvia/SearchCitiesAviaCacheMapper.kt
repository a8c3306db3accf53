/*
 * Copies city fields one-to-one between the cache and data models; only the timestamp is handled
 * differently in each direction.
 */
package com.evtetec.cache.mapper.searchAvia

import com.evtetec.cache.mapper.CacheMapper
import com.evtetec.cache.models.CityCacheEntity
import com.evtetec.data.models.CityEntity

class SearchCitiesAviaCacheMapper : CacheMapper<CityCacheEntity, CityEntity> {
    /**
     * Reading keeps the stored timestamp as it was.
     */
    override fun mapFromCached(type: CityCacheEntity): CityEntity {
        return CityEntity(
            id = type.id,
            name = type.name,
            code = type.code,
            cityCode = type.cityCode,
            country = type.country,
            timestamp = type.timestamp
        )
    }

    /**
     * The incoming timestamp is discarded and replaced with the current time, so every write marks
     * the city as freshly stored.
     */
    override fun mapToCached(type: CityEntity): CityCacheEntity {
        return CityCacheEntity(
            id = type.id,
            name = type.name,
            code = type.code,
            cityCode = type.cityCode,
            country = type.country,
            timestamp = System.currentTimeMillis()
        )
    }
}
