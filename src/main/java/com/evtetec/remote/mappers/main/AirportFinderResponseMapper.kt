/*
 * Rebuilds the airport finder response as an AirportFinderEntity, walking countries, then their
 * cities, then their airports, and creating a Name from each airport's four localized names. Every
 * level is mapped one-to-one with map, so counts and order match the input.
 */
package com.evtetec.remote.mappers.main

import com.evtetec.data.models.Airport
import com.evtetec.data.models.AirportFinderEntity
import com.evtetec.data.models.City
import com.evtetec.data.models.Country
import com.evtetec.data.models.Name
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.AirportFinderResponse

class AirportFinderResponseMapper : EntityMapper<AirportFinderResponse, AirportFinderEntity> {

    /**
     * City, Country and Airport are built with positional arguments, so their parameter order must
     * match these calls; a reordered constructor with parameters of equal types would swap values
     * without a compile error.
     */
    override fun mapFromModel(model: AirportFinderResponse): AirportFinderEntity {
        // No safe calls are used on the nested collections or on an airport's name, so each of
        // them must be present.
        return AirportFinderEntity(
            countries = model.countries.map { countries ->
                Country(
                    cities = countries.cities.map { cities ->
                        City(
                            airports = cities.airports.map { airports ->
                                Airport(
                                    airports.code, airports.distance, airports.latitude,
                                    airports.longitude, Name(
                                        airports.name.nameDe, airports.name.nameEn,
                                        airports.name.nameRu, airports.name.nameUa,
                                    ), airports.radiusFoundOn
                                )
                            }, cities.city, cities.latitude,
                            cities.longitude, cities.nameDe, cities.nameEn,
                            cities.nameRu, cities.nameUa
                        )
                    },
                    countries.code, countries.nameDe, countries.nameEn,
                    countries.nameRu, countries.nameUa
                )
            }
        )

    }

}
