/*
 * Builds a domain Airport from a nullable airport entity, passing code, country and city by
 * position, so their order must match the Airport constructor; a null entity maps to null.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.AirportEntity
import com.evtetec.domain.models.payment.Airport

class PaymentOneFare2RequestDirectionAirportMapper :  Mapper<AirportEntity?, Airport?> {
    override fun mapFromEntity(model: AirportEntity?): Airport? = model?.run {
        Airport(
            code,
            country,
            city
        )
    }

    override fun mapToEntity(type: Airport?): AirportEntity {
        TODO("Not yet implemented")
    }
}
