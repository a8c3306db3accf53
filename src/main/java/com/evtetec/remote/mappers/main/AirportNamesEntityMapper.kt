/*
 * Converts an airport name search response into an AirportNamesEntity, mapping each search result
 * and its optional list of airports, and carrying count over unchanged.
 */
package com.evtetec.remote.mappers.main

import com.evtetec.data.models.AirportNamesEntity
import com.evtetec.data.models.AirportSearchEntity
import com.evtetec.data.models.ArraySearchResultEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.AirportNamesResponse

class AirportNamesEntityMapper : EntityMapper<AirportNamesResponse, AirportNamesEntity> {
    /**
     * A result's airport defaults to an empty string when null, while a null airports list stays
     * null rather than becoming empty; each airport keeps only its code and name.
     */
    override fun mapFromModel(model: AirportNamesResponse): AirportNamesEntity {
        return AirportNamesEntity(
            array = model.array.map { array ->
                ArraySearchResultEntity(
                    airport = array.airport ?: "",
                    airports = array.airports?.map { airports ->
                        AirportSearchEntity(
                            code = airports.code,
                            name = airports.name
                        )
                    },
                    alias = array.alias,
                    city = array.city,
                    cityCode = array.cityCode,
                    code = array.code,
                    country = array.country,
                    data = array.data
                )
            },
            count = model.count
        )

    }

}
