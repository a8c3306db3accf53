/*
 * Converts a stored flight search history record to the domain SearchAviaParams and back. The
 * public mapFromEntity and mapToEntity copy top-level fields directly and pass the nested parts to
 * private helpers. Each flight segment goes through a segment mapper, which in turn maps its
 * arrival and departure airports, and the travel class goes through an enum mapper. The helpers
 * keep no state, so their calls need no set order.
 */
package com.evtetec.data.mapper.searchAvia

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.CityEntity
import com.evtetec.data.models.SearchFlightSegmentEntity
import com.evtetec.data.models.SearchHistoryAviaEntity
import com.evtetec.data.models.SearchTravelClassEntity
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import com.evtetec.domain.models.searchAvia.SearchFlightSegment
import com.evtetec.domain.models.searchAvia.SearchTravelClass

class SearchHistoryAviaMapper : Mapper<SearchHistoryAviaEntity, SearchAviaParams> {

    /**
     * Both airports go through mapAirportFromEntity, so a segment read from history drops the
     * airports' id and timestamp, while the dates pass through as stored.
     */
    private fun mapSegmentFromEntity(entity: SearchFlightSegmentEntity): SearchFlightSegment {
        return SearchFlightSegment(
            id = entity.id,
            arrivalAirport = mapAirportFromEntity(entity.arrivalAirport),
            departureAirport = mapAirportFromEntity(entity.departureAirport),
            date = entity.date,
            returnDate = entity.returnDate,
        )
    }

    private fun mapSegmentToEntity(data: SearchFlightSegment): SearchFlightSegmentEntity {
        return SearchFlightSegmentEntity(
            id = data.id,
            arrivalAirport = mapAirportToEntity(data.arrivalAirport),
            departureAirport = mapAirportToEntity(data.departureAirport),
            date = data.date,
            returnDate = data.returnDate,
        )
    }

    /**
     * Copies only code, name, cityCode and country, leaving id and timestamp to the City
     * constructor's defaults, unlike SearchCitiesAviaMapper, which keeps them.
     */
    private fun mapAirportFromEntity(entity: CityEntity): City {
        return City(
            code = entity.code,
            name = entity.name,
            cityCode = entity.cityCode,
            country = entity.country
        )
    }

    private fun mapAirportToEntity(data: City): CityEntity {
        return CityEntity(
            code = data.code,
            name = data.name,
            cityCode = data.cityCode,
            country = data.country
        )
    }

    /**
     * The when names every enum constant and has no else branch, so a class added to either enum
     * stops this from compiling until it is mapped here.
     */
    private fun mapTravelClassFromEntity(entity: SearchTravelClassEntity): SearchTravelClass {
        return when (entity) {
            SearchTravelClassEntity.ECONOMY -> SearchTravelClass.ECONOMY
            SearchTravelClassEntity.BUSINESS -> SearchTravelClass.BUSINESS
        }
    }

    private fun mapTravelClassToEntity(data: SearchTravelClass): SearchTravelClassEntity {
        return when (data) {
            SearchTravelClass.ECONOMY -> SearchTravelClassEntity.ECONOMY
            SearchTravelClass.BUSINESS -> SearchTravelClassEntity.BUSINESS
        }
    }

    /**
     * Segments keep their order, and an empty segment list maps to an empty list. Passenger counts
     * are copied as they are, with no checks.
     */
    override fun mapFromEntity(model: SearchHistoryAviaEntity): SearchAviaParams {
        return SearchAviaParams(
            id = model.id,
            segments = model.segments.map { mapSegmentFromEntity(it) },
            adultCount = model.adultCount,
            childCount = model.childCount,
            infantCount = model.infantCount,
            travelClass = mapTravelClassFromEntity(model.travelClass),
            timestamp = model.timestamp
        )
    }

    override fun mapToEntity(type: SearchAviaParams): SearchHistoryAviaEntity {
        return SearchHistoryAviaEntity(
            id = type.id,
            segments = type.segments.map { mapSegmentToEntity(it) },
            adultCount = type.adultCount,
            childCount = type.childCount,
            infantCount = type.infantCount,
            travelClass = mapTravelClassToEntity(type.travelClass),
            timestamp = type.timestamp
        )
    }

}
