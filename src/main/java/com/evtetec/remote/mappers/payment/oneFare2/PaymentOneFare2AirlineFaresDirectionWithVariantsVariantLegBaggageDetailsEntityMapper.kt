/*
 * Copies a baggage-details response (quantity-and-weight type, weight, unit, quantity and
 * weightArr) into BaggageDetailsEntity. A null input returns null, which lets the baggage mapper
 * leave a missing adt entry empty.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.BaggageDetailsEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.BaggageDetailsResponse

class PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageDetailsEntityMapper
    : EntityMapper<BaggageDetailsResponse?, BaggageDetailsEntity?> {
    override fun mapFromModel(model: BaggageDetailsResponse?): BaggageDetailsEntity? {
        if (model == null) {
            return null
        }
        return BaggageDetailsEntity(
            model.quantityAndWeightType,
            model.weight,
            model.weightMeasureUnit,
            model.quantity,
            model.weightArr
        )
    }

}
