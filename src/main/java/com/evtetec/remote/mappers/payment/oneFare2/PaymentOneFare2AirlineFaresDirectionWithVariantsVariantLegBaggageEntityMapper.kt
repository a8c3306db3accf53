/*
 * Wraps the mapped adt baggage details in a BaggageEntity. A null baggage response gives null,
 * while a response whose adt is null gives a BaggageEntity holding null details.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.BaggageEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.BaggageResponse

class PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageEntityMapper(
    private val baggageDetailsMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageDetailsEntityMapper
) : EntityMapper<BaggageResponse?, BaggageEntity?> {
    override fun mapFromModel(model: BaggageResponse?): BaggageEntity? {
        if (model == null) {
            return null
        }
        return BaggageEntity(baggageDetailsMapper.mapFromModel(model.adt))
    }

}
