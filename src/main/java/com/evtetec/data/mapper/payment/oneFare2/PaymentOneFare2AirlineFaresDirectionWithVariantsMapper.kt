/*
 * Maps a list of direction entities to domain directions. Each direction's points go to the
 * injected points mapper and its variants to the injected variant mapper, while the plating
 * carrier is copied unchanged. The public list overload calls the private single-direction
 * overload for each element.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.DirectionWithVariantsEntity
import com.evtetec.domain.models.payment.DirectionWithVariants

class PaymentOneFare2AirlineFaresDirectionWithVariantsMapper(
    private val pointsMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsPointsMapper,
    private val variantMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsVariantMapper
) : Mapper<List<DirectionWithVariantsEntity>?, List<DirectionWithVariants>?> {
    private fun mapFromEntity(model: DirectionWithVariantsEntity?): DirectionWithVariants? {
        if (model == null) return null
        return DirectionWithVariants(
            points = pointsMapper.mapFromEntity(model.points),
            variants = variantMapper.mapFromEntity(model.variants),
            platingCarrier = model.platingCarrier,
        )
    }

    override fun mapFromEntity(model: List<DirectionWithVariantsEntity>?): List<DirectionWithVariants>? {
        if (model == null) return null
        // mapNotNull skips null elements, so the result can be shorter than the input; an empty
        // list gives an empty list and a null list gives null.
        return model.mapNotNull { mapFromEntity(it) }
    }

    override fun mapToEntity(type: List<DirectionWithVariants>?): List<DirectionWithVariantsEntity> {
        TODO("Not yet implemented")
    }
}
