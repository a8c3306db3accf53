/*
 * Copies an airport's code, country and city into an AirportEntity by position, returning null
 * when the response is null.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.AirportEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.AirportResponse

class PaymentOneFare2RequestDirectionAirportEntityMapper :
    EntityMapper<AirportResponse?, AirportEntity?> {
    override fun mapFromModel(model: AirportResponse?): AirportEntity? {
        if (model == null) return null
        return AirportEntity(model.code, model.country, model.city)
    }
}
