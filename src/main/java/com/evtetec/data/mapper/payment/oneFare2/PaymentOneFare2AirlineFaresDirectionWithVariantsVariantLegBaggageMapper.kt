/*
 * Maps a baggage entity to the domain Baggage, whose only field adt is produced by the injected
 * details mapper; the leg mapper calls it for each leg.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.BaggageEntity
import com.evtetec.domain.models.payment.Baggage

class PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageMapper(private val baggageDetailsMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageDetailsMapper) :
    Mapper<BaggageEntity?, Baggage?> {
    override fun mapFromEntity(model: BaggageEntity?): Baggage? {
        // A null baggage entity returns null before the details mapper is ever called.
        if (model == null) return null
        return Baggage(adt = baggageDetailsMapper.mapFromEntity(model.adt))
    }

    override fun mapToEntity(type: Baggage?): BaggageEntity {
        TODO("Not yet implemented")
    }
}
