/*
 * Turns a nullable request entity into a domain Request. Scalar fields are copied by name, while
 * the customer and the directions are handed to the two injected mappers. The class holds no state
 * beyond those mappers, and a null entity yields null without calling either of them.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.RequestEntity
import com.evtetec.domain.models.payment.Request
import com.evtetec.remote.mappers.payment.oneFare2.PaymentOneFare2RequestDirectionMapper

class PaymentOneFare2RequestMapper(
    private val customerEntityMapper: PaymentOneFare2RequestCustomerMapper,
    private val directionEntityMapper: PaymentOneFare2RequestDirectionMapper,
) : Mapper<RequestEntity?, Request?>
{
    override fun mapFromEntity(model: RequestEntity?): Request? {
        return model?.run {
            // Named arguments keep the three passenger counts and the two travel times from being
            // swapped if the constructor order changes.
            Request(
                id = id,
                synonymId = synonymId,
                createTime = createTime,
                adtCount = adtCount,
                cnnCount = cnnCount,
                infCount = infCount,
                seatClass = seatClass,
                customer = customerEntityMapper.mapFromEntity(customer),
                directions = directionEntityMapper.mapFromEntity(directions),
                timeToTravel = timeToTravel,
                travelDuration = travelDuration
            )
        }
    }

    override fun mapToEntity(type: Request?): RequestEntity {
        TODO("Not yet implemented")
    }
}
