/*
 * Converts a best fares response into a BestFaresEntity through the Mapper interface's
 * mapFromEntity, copying error and turning each fare into a CalendarFareEntity.
 */
package com.evtetec.remote.mappers.main

import com.evtetec.data.models.BestFaresEntity
import com.evtetec.data.models.CalendarFareEntity
import com.evtetec.domain.models.Mapper
import com.evtetec.remote.models.BestFaresResponse

class BestFaresResponseMapper : Mapper<BestFaresResponse, BestFaresEntity> {
    /**
     * Fares are mapped one-to-one in order with every field copied unchanged, including priceRUB
     * and route; map is called directly on fares, so that list must be present.
     */
    override fun mapFromEntity(model: BestFaresResponse): BestFaresEntity {
        return BestFaresEntity(
            error = model.error,
            fares = model.fares.map { fare ->
                CalendarFareEntity(
                    arriveTime = fare.arriveTime,
                    cityFromEn = fare.cityFromEn,
                    cityFromRu = fare.cityFromRu,
                    cityToEn = fare.cityToEn,
                    cityToRu = fare.cityToRu,
                    countryFromEn = fare.countryFromEn,
                    countryFromRu = fare.countryFromRu,
                    creationTime = fare.creationTime,
                    dateLeave = fare.dateLeave,
                    departureTime = fare.departureTime,
                    priceRUB = fare.priceRUB,
                    route = fare.route
                )
            }
        )

    }
}
