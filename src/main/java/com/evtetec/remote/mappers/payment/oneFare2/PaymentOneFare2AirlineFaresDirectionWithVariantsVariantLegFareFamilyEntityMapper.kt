/*
 * Maps a fare-family response to FareFamilyEntity, passing name and description by named
 * arguments. A null response returns null, so a leg can carry no fare family.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.FareFamilyEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.FareFamilyResponse

class PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegFareFamilyEntityMapper
    : EntityMapper<FareFamilyResponse?, FareFamilyEntity?> {

    override fun mapFromModel(model: FareFamilyResponse?): FareFamilyEntity? {
        if (model == null) {
            return null
        }
        return FareFamilyEntity(name = model.name, description = model.description)
    }

}
