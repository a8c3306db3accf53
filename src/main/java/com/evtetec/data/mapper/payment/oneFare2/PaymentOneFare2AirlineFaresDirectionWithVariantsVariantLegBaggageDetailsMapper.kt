/*
 * Copies a baggage-details entity's quantity-and-weight type, weight, unit, quantity and weight
 * array into the domain BaggageDetails; the baggage mapper uses it for the adt entry.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.BaggageDetailsEntity
import com.evtetec.domain.models.payment.BaggageDetails

class PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageDetailsMapper :
    Mapper<BaggageDetailsEntity?, BaggageDetails?> {
    override fun mapFromEntity(model: BaggageDetailsEntity?): BaggageDetails? {
        // Null in gives null out, so a baggage entry without details keeps a null adt field.
        if (model == null) return null
        return BaggageDetails(
            quantityAndWeightType = model.quantityAndWeightType,
            weight = model.weight,
            weightMeasureUnit = model.weightMeasureUnit,
            quantity = model.quantity,
            weightArr = model.weightArr
        )
    }

    override fun mapToEntity(type: BaggageDetails?): BaggageDetailsEntity {
        TODO("Not yet implemented")
    }
}
