/*
 * Converts a nullable list of variant entities into domain variants, handing each variant's legs
 * to the injected leg mapper and copying the other properties. A null list gives null, not an
 * empty list, and null elements are dropped.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.VariantEntity
import com.evtetec.domain.models.payment.Variant

class PaymentOneFare2AirlineFaresDirectionWithVariantsVariantMapper(
    private val legEntityMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegMapper
): Mapper<List<VariantEntity>?, List<Variant>?> {

    private fun mapFromEntity(model: VariantEntity?): Variant? {
        // run makes the entity the receiver, so the bare names below read its properties; a null
        // entity returns null instead of throwing.
        return model?.run {
            Variant(
                id,
                travelTime,
                confirmState,
                legEntityMapper.mapFromEntity(legs),
                additionalInformations,
                atcSupported,
                upsellSupported,
                ancillaryBaggageSupported,
                debug,
                originalId
            )
        }
    }

    override fun mapFromEntity(model: List<VariantEntity>?): List<Variant>? {
        return model?.mapNotNull { mapFromEntity(it) }
    }

    override fun mapToEntity(type: List<Variant>?): List<VariantEntity>? {
        TODO("Not yet implemented")
    }
}
