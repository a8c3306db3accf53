/*
 * Maps an air-ticket search history entry between data and cache models, walking down through its
 * segments, airport cities and travel class. Writing to the cache also computes a signature. The
 * mapped segments, passenger counts and class are flattened into a fixed text form, and that text
 * is hashed with sha256. Reading back does not use the signature and rebuilds the data entry from
 * the stored fields alone.
 */
package com.evtetec.cache.mapper.searchAvia

import com.evtetec.cache.mapper.CacheMapper
import com.evtetec.cache.models.CityCacheEntity
import com.evtetec.cache.models.FlightSegmentCacheEntity
import com.evtetec.cache.models.SearchHistoryAviaCacheEntity
import com.evtetec.cache.models.TravelClassCacheEntity
import com.evtetec.cache.utils.sha256
import com.evtetec.data.models.CityEntity
import com.evtetec.data.models.SearchFlightSegmentEntity
import com.evtetec.data.models.SearchHistoryAviaEntity
import com.evtetec.data.models.SearchTravelClassEntity

class SearchHistoryAviaCacheMapper : CacheMapper<SearchHistoryAviaCacheEntity, SearchHistoryAviaEntity> {

    /**
     * The stored signature is not passed on; it exists only on the cache side.
     */
    override fun mapFromCached(type: SearchHistoryAviaCacheEntity): SearchHistoryAviaEntity {
        return SearchHistoryAviaEntity(
            id = type.id,
            segments = type.segments.map(::mapSegmentFromCached),
            adultCount = type.adultCount,
            childCount = type.childCount,
            infantCount = type.infantCount,
            travelClass = mapTravelClassFromCached(type.travelClass),
            timestamp = type.timestamp
        )
    }

    override fun mapToCached(type: SearchHistoryAviaEntity): SearchHistoryAviaCacheEntity {
        // Segments and class are mapped once and reused for both the signature and the stored
        // fields, so the hash is computed from exactly what gets saved.
        val mappedSegments = type.segments.map(::mapSegmentToCached)
        val mappedTravelClass = mapTravelClassToCached(type.travelClass)

        return SearchHistoryAviaCacheEntity(
            id = type.id,
            signature = buildSearchHistorySignatureHash(
                segments = mappedSegments,
                adultCount = type.adultCount,
                childCount = type.childCount,
                infantCount = type.infantCount,
                travelClass = mappedTravelClass
            ),
            segments = mappedSegments,
            adultCount = type.adultCount,
            childCount = type.childCount,
            infantCount = type.infantCount,
            travelClass = mappedTravelClass,
            timestamp = type.timestamp
        )
    }

    private fun mapSegmentFromCached(cached: FlightSegmentCacheEntity): SearchFlightSegmentEntity {
        return SearchFlightSegmentEntity(
            id = cached.id,
            arrivalAirport = mapAirportFromCached(cached.arrivalAirport),
            departureAirport = mapAirportFromCached(cached.departureAirport),
            date = cached.date,
            returnDate = cached.returnDate
        )
    }

    private fun mapSegmentToCached(entity: SearchFlightSegmentEntity): FlightSegmentCacheEntity {
        return FlightSegmentCacheEntity(
            id = entity.id,
            arrivalAirport = mapAirportToCached(entity.arrivalAirport),
            departureAirport = mapAirportToCached(entity.departureAirport),
            date = entity.date,
            returnDate = entity.returnDate
        )
    }

    /**
     * The cached id and timestamp are not carried over, so the resulting CityEntity takes whatever
     * defaults it declares for them.
     */
    private fun mapAirportFromCached(cached: CityCacheEntity): CityEntity {
        return CityEntity(
            code = cached.code,
            name = cached.name,
            cityCode = cached.cityCode,
            country = cached.country
        )
    }

    /**
     * The resulting CityCacheEntity gets a new random id and the current time from its defaults on
     * every call, not the values it had before.
     */
    private fun mapAirportToCached(entity: CityEntity): CityCacheEntity {
        return CityCacheEntity(
            code = entity.code,
            name = entity.name,
            cityCode = entity.cityCode,
            country = entity.country
        )
    }

    private fun mapTravelClassFromCached(cached: TravelClassCacheEntity): SearchTravelClassEntity {
        // The when is exhaustive over both enum constants, so a new travel class needs a matching
        // branch here and in mapTravelClassToCached.
        return when (cached) {
            TravelClassCacheEntity.ECONOMY -> SearchTravelClassEntity.ECONOMY
            TravelClassCacheEntity.BUSINESS -> SearchTravelClassEntity.BUSINESS
        }
    }

    private fun mapTravelClassToCached(entity: SearchTravelClassEntity): TravelClassCacheEntity {
        return when (entity) {
            SearchTravelClassEntity.ECONOMY -> TravelClassCacheEntity.ECONOMY
            SearchTravelClassEntity.BUSINESS -> TravelClassCacheEntity.BUSINESS
        }
    }

    /**
     * Only route codes, dates, return dates, passenger counts and class enter the hash. Two
     * searches that match on these get the same signature even if their ids, city names or
     * timestamps differ.
     */
    private fun buildSearchHistorySignatureHash(
        segments: List<FlightSegmentCacheEntity>,
        adultCount: Int,
        childCount: Int,
        infantCount: Int,
        travelClass: TravelClassCacheEntity
    ): String {
        return buildRawSearchHistorySignature(
            segments = segments,
            adultCount = adultCount,
            childCount = childCount,
            infantCount = infantCount,
            travelClass = travelClass
        ).sha256()
    }

    private fun buildRawSearchHistorySignature(
        segments: List<FlightSegmentCacheEntity>,
        adultCount: Int,
        childCount: Int,
        infantCount: Int,
        travelClass: TravelClassCacheEntity
    ): String {
        // For example, one segment from code A to code B on date 100 with no return becomes
        // "segments=A|B|100|". The missing return date becomes an empty last field, so each
        // segment always has four fields. Several segments are joined with "||" in list order, so
        // reordering segments changes the signature.
        val normalizedSegments = segments.joinToString(prefix = "segments=", separator = "||") { segment ->
            listOf(
                segment.departureAirport.code,
                segment.arrivalAirport.code,
                segment.date.toString(),
                segment.returnDate?.toString().orEmpty()
            ).joinToString(separator = "|")
        }

        // Continuing the example with 1 adult in economy gives
        // "segments=A|B|100|;adults=1;children=0;infants=0;class=ECONOMY". The class is written by
        // enum name, so renaming a constant changes every new signature.
        return "$normalizedSegments;adults=$adultCount;children=$childCount;infants=$infantCount;class=${travelClass.name}"
    }
}
