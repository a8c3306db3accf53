/*
 * Turns the airport-names entity into a flat list of domain airports, one for each element of its
 * array in the same order, copying code, city, city code and country.
 */
package com.evtetec.data.mapper.main

import com.evtetec.data.models.AirportNamesEntity
import com.evtetec.domain.models.Mapper
import com.evtetec.domain.models.main.AirportDomain

class AirportNamesMapper : Mapper<AirportNamesEntity, List<AirportDomain>> {
    override fun mapFromEntity(model: AirportNamesEntity): List<AirportDomain> =
        model.array.map {
            AirportDomain(
                code = it.code,
                city = it.city,
                cityCode = it.cityCode,
                country = it.country
            )
        }
}
