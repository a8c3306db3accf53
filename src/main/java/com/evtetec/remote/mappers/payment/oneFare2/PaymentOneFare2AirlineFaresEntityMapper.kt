/*
 * Converts a nullable list of fare responses into FareEntity items. The single-fare overload reads
 * each field into a local and sends bonus levels, directions and processing variants to their
 * injected mappers. It then builds FareEntity from those locals. The direction mapper reaches down
 * through variants and legs to baggage, so this class ties together the whole fare subtree under
 * each airline.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.FareEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.mappers.common.ProcessingVariantsEntityMapper
import com.evtetec.remote.models.FareResponse

class PaymentOneFare2AirlineFaresEntityMapper(
    private val bonusLevel: PaymentOneFare2AirlineFaresBonusLevelEntityMapper,
    private val directionWithVariantsMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsEntityMapper,
    private val processingVariantsMapper: ProcessingVariantsEntityMapper
) : EntityMapper<List<FareResponse>?, List<FareEntity>?> {

    /**
     * A null fare returns null, and the list overload skips it.
     */
    private fun mapFromModel(model: FareResponse?): FareEntity? {
        if (model == null) {
            return null
        }
        val id = model.id
        // The response's fareId is stored under the name priceId and passed as the entity's second
        // argument.
        val priceId = model.fareId
        val totalAmount = model.totalAmount
        val totalAmountRub = model.totalAmountRub
        val totalAmountEur = model.totalAmountEur
        val adultAmountCeiledRub = model.adultAmountCeiledRub
        val childAmountCeiledRub = model.childrenAmountCeiledRub
        val babyAmountCeiledRub = model.babyAmountCeiledRub
        val lowCost = model.lowcost
        val promoApplied = model.promoApplied
        val confirmState = model.confirmState
        // A null bonusLevel list yields null here, not an empty list.
        val bonusLevels = bonusLevel.mapFromModel(model.bonusLevel)
        val variants = directionWithVariantsMapper.mapFromModel(model.directions)
        val changeIndicator = model.changeIndicator
        val processingVariants = processingVariantsMapper.mapFromModel(model.processingVariants)
        val bonusFlight = model.bonusFlight
        val searchDirectionIndex = model.searchDirectionIndex
        val ticketIndex = model.ticketIndex
        val ndc = model.ndc
        val segmentIdList = model.segmentIdList
        val promoCodes = model.promoCodes
        // The argument order differs from the order of the locals above: processingVariants comes
        // right after adultAmountCeiledRub, before the child and baby amounts. This order must
        // stay aligned with FareEntity's constructor.
        return FareEntity(id, priceId, totalAmount, totalAmountRub, totalAmountEur,
            adultAmountCeiledRub, processingVariants,
            childAmountCeiledRub, babyAmountCeiledRub, lowCost, promoApplied, confirmState, bonusLevels,
            variants, changeIndicator, bonusFlight, searchDirectionIndex, ticketIndex, ndc,
            segmentIdList, promoCodes)
    }

    override fun mapFromModel(model: List<FareResponse>?): List<FareEntity>? {
        if (model == null) {
            return null
        }
        val fareEntities = mutableListOf<FareEntity>()
        // Null fares are dropped and the rest keep their order. A null input list gives null, and
        // an empty one gives an empty list.
        model.forEach { fare -> fareEntities.add(mapFromModel(fare) ?: return@forEach) }
        return fareEntities
    }

}
