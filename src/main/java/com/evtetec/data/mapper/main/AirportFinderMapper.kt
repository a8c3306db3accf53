/*
 * Converts the airport-finder entity into its domain form by walking the nested country, city and
 * airport tree and building a new domain object at each level. Each level is rebuilt with map, so
 * the output keeps the input's order and element counts exactly, with no filtering, sorting or
 * merging. Each airport's name is rebuilt as its own Name object from its four language fields.
 */
package com.evtetec.data.mapper.main

import com.evtetec.data.models.AirportFinderEntity
import com.evtetec.domain.models.Mapper
import com.evtetec.domain.models.main.Airport
import com.evtetec.domain.models.main.AirportFinderDomain
import com.evtetec.domain.models.main.City
import com.evtetec.domain.models.main.Country
import com.evtetec.domain.models.main.Name

class AirportFinderMapper : Mapper<AirportFinderEntity, AirportFinderDomain> {
    /**
     * No null checks are made: the country, city and airport lists and each airport name are read
     * directly, which compiles only because the entity declares them non-null. For example, an
     * entity with two countries, the first holding three cities, gives a domain value with two
     * Country objects, the first holding three City objects in the same order.
     */
    override fun mapFromEntity(model: AirportFinderEntity): AirportFinderDomain =
        AirportFinderDomain(countries = model.countries.map { item ->
            Country(
                nameUa = item.nameUa,
                cities = item.cities.map { city ->
                    City(
                        nameDe = city.nameDe,
                        city = city.city,
                        nameUa = city.nameUa,
                        latitude = city.latitude,
                        longitude = city.longitude,
                        airports = city.airports.map { airport ->
                            Airport(
                                code = airport.code,
                                distance = airport.distance,
                                latitude = airport.latitude,
                                longitude = airport.longitude,
                                name = Name(
                                    nameDe = airport.name.nameDe,
                                    nameEn = airport.name.nameEn,
                                    nameRu = airport.name.nameRu,
                                    nameUa = airport.name.nameUa
                                ),
                                radiusFoundOn = airport.radiusFoundOn
                            )
                        },
                        nameEn = city.nameEn,
                        nameRu = city.nameRu
                    )
                },
                code = item.code,
                nameDe = item.nameDe,
                nameEn = item.nameEn,
                nameRu = item.nameRu
            )
        })
}
