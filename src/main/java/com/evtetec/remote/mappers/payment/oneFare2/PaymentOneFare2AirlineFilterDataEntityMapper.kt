/*
 * Builds a FilterDataEntity from a nullable FilterDataResponse, copying baggage and lowcost
 * unchanged.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.FilterDataEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.FilterDataResponse

class PaymentOneFare2AirlineFilterDataEntityMapper(private val directionMapper: PaymentOneFare2AirlineFilterDataDirectionsEntityMapper) :
    EntityMapper<FilterDataResponse?, FilterDataEntity?> {
    override fun mapFromModel(model: FilterDataResponse?): FilterDataEntity? {
        if (model == null) return null
        // The arguments are positional, so their order must follow the FilterDataEntity
        // constructor. The directions list goes through the injected mapper, which turns a null
        // list into null.
        return FilterDataEntity(
            model.baggage,
            model.lowcost,
            directionMapper.mapFromModel(model.directions)
        )
    }
}
