/*
 * Maps a nullable list of variant responses into VariantEntity items. Each variant's legs go
 * through the injected leg mapper and the other fields are copied by name. A null list gives null,
 * and null elements are skipped.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.VariantEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.VariantResponse

/**
 * The leg mapper handles the whole leg subtree, including baggage and fare family.
 */
class PaymentOneFare2AirlineFaresDirectionWithVariantsVariantEntityMapper(
    private val legEntityMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegEntityMapper
) : EntityMapper<List<VariantResponse>?, List<VariantEntity>?> {

    /**
     * Returning null here tells the list overload to leave this element out.
     */
    private fun mapFromModel(model: VariantResponse?): VariantEntity? {
        if (model == null) {
            return null
        }
        // Named arguments keep this mapping independent of VariantEntity's parameter order.
        return VariantEntity(
            id = model.id,
            travelTime = model.travelTime,
            confirmState = model.confirmState,
            legs = legEntityMapper.mapFromModel(model.legs),
            additionalInformations = model.additionalInformations,
            atcSupported = model.atcSupported,
            upsellSupported = model.upsellSupported,
            ancillaryBaggageSupported = model.ancillaryBaggageSupported,
            debug = model.debug,
            originalId = model.originalId
        )
    }

    override fun mapFromModel(model: List<VariantResponse>?): List<VariantEntity>? {
        if (model == null) {
            return null
        }
        val variants = mutableListOf<VariantEntity>()
        // Non-null variants are appended in input order. A list holding only nulls gives an empty
        // list, not null.
        model.forEach { variant -> variants.add(mapFromModel(variant) ?: return@forEach) }
        return variants
    }

}
