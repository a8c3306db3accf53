/*
 * Copies a fare family's name and description from entity to domain; the leg mapper uses it for
 * each leg's fare family.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.FareFamilyEntity
import com.evtetec.domain.models.payment.FareFamily

class PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegFareFamilyMapper :
    Mapper<FareFamilyEntity?, FareFamily?> {
    override fun mapFromEntity(model: FareFamilyEntity?): FareFamily? {
        // A null fare family yields null, so an absent fare family stays absent on the leg.
        if (model == null) return null
        return FareFamily(
            name = model.name,
            description = model.description
        )
    }

    override fun mapToEntity(type: FareFamily?): FareFamilyEntity {
        TODO("Not yet implemented")
    }
}
