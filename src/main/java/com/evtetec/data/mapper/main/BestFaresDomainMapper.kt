/*
 * Maps the best-fares entity to a domain object whose fares are calendar entries, each copied
 * field by field from one entity fare in the same order.
 */
package com.evtetec.data.mapper.main

import com.evtetec.data.models.BestFaresEntity
import com.evtetec.domain.models.Mapper
import com.evtetec.domain.models.main.BestFaresDomain
import com.evtetec.domain.models.main.CalendarFareDomain

class BestFaresDomainMapper : Mapper<BestFaresEntity, BestFaresDomain> {
    /**
     * The safe call keeps a missing fare list as null in the domain object instead of turning it
     * into an empty list, and an empty list stays empty.
     */
    override fun mapFromEntity(model: BestFaresEntity): BestFaresDomain =
        BestFaresDomain(fares = model.fares?.map {
            CalendarFareDomain(
                arriveTime = it.arriveTime,
                cityFromEn = it.cityFromEn,
                cityFromRu = it.cityFromRu,
                cityToEn = it.cityToEn,
                cityToRu = it.cityToRu,
                countryFromEn = it.countryFromEn,
                countryFromRu = it.countryFromRu,
                creationTime = it.creationTime,
                dateLeave = it.dateLeave,
                departureTime = it.departureTime,
                priceRUB = it.priceRUB,
                route = it.route
            )
        })
}
