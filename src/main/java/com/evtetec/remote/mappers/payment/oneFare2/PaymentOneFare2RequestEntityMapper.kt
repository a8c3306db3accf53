/*
 * Builds a RequestEntity from a RequestResponse. It copies identifiers, creation time, passenger
 * counts, seat class and travel timing unchanged. The customer goes to the injected customer
 * mapper and the directions list to the injected direction mapper, each returning null for null
 * input.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.RequestEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.RequestResponse

class PaymentOneFare2RequestEntityMapper(
    private val customerEntityMapper: PaymentOneFare2RequestCustomerEntityMapper,
    private val directionEntityMapper: PaymentOneFare2RequestDirectionEntityMapper
) : EntityMapper<RequestResponse?, RequestEntity?> {
    override fun mapFromModel(model: RequestResponse?): RequestEntity? {
        if (model == null) return null
        // The eleven arguments are positional, so the adt, cnn and inf counts must keep their
        // order to avoid mixing passenger types.
        return RequestEntity(
            model.id,
            model.synonymId,
            model.createTime,
            model.adtCount,
            model.cnnCount,
            model.infCount,
            model.seatClass,
            customerEntityMapper.mapFromModel(model.customer),
            directionEntityMapper.mapFromModel(model.directions),
            model.timeToTravel,
            model.travelDuration
        )
    }
}
