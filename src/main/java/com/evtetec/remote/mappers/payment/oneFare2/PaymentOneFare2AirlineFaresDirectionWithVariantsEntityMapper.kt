/*
 * Builds DirectionWithVariantsEntity items from a nullable list of direction responses. For each
 * direction, the points list goes to the points mapper and the variants list to the variant
 * mapper, which in turn maps legs, baggage and fare families. The plating carrier is copied
 * directly.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.DirectionWithVariantsEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.DirectionWithVariantsResponse

class PaymentOneFare2AirlineFaresDirectionWithVariantsEntityMapper(
    private val pointsMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsPointsEntityMapper,
    private val variantMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsVariantEntityMapper
) : EntityMapper<List<DirectionWithVariantsResponse>?, List<DirectionWithVariantsEntity>?> {

    /**
     * A null direction returns null, and the list overload drops it.
     */
    private fun mapFromModel(model: DirectionWithVariantsResponse?): DirectionWithVariantsEntity? {
        if (model == null) {
            return null
        }
        return DirectionWithVariantsEntity(
            pointsMapper.mapFromModel(model.points),
            variantMapper.mapFromModel(model.variants),
            model.platingCarrier
        )
    }

    override fun mapFromModel(model: List<DirectionWithVariantsResponse>?): List<DirectionWithVariantsEntity>? {
        if (model == null) {
            return null
        }
        val pointsWithVariants = mutableListOf<DirectionWithVariantsEntity>()
        // Non-null directions keep their order, but positions shift when a null is dropped. For
        // example, input [a, null, b] gives [A, B], with B at index 1.
        model.forEach { item -> pointsWithVariants.add(mapFromModel(item) ?: return@forEach) }
        return pointsWithVariants
    }

}
