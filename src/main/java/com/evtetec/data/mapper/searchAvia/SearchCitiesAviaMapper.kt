/*
 * Copies a CityEntity into a domain City and back, field for field, so id, name, code, cityCode,
 * country and timestamp cross unchanged either way.
 */
package com.evtetec.data.mapper.searchAvia

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.CityEntity
import com.evtetec.domain.models.searchAvia.City

class SearchCitiesAviaMapper : Mapper<CityEntity, City> {
    override fun mapFromEntity(model: CityEntity): City {
        return City(
            id = model.id,
            name = model.name,
            code = model.code,
            cityCode = model.cityCode,
            country = model.country,
            timestamp = model.timestamp
        )
    }

    /**
     * Mirrors mapFromEntity, so a round trip in either direction gives equal field values.
     */
    override fun mapToEntity(type: City): CityEntity {
        return CityEntity(
            id = type.id,
            name = type.name,
            code = type.code,
            cityCode = type.cityCode,
            country = type.country,
            timestamp = type.timestamp
        )
    }
}
