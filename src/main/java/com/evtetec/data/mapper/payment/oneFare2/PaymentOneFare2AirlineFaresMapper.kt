/*
 * Converts fare entities into domain fares one at a time. The nested processing variants, bonus
 * level and direction-with-variants list go to three injected mappers, and the remaining
 * properties are copied unchanged. A null list maps to null, and null elements are skipped by
 * mapNotNull.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.mapper.common.ProcessingVariantsMapper
import com.evtetec.data.models.FareEntity
import com.evtetec.domain.models.payment.Fare

class PaymentOneFare2AirlineFaresMapper(
    private val bonusLevel: PaymentOneFare2AirlineFaresBonusLevelMapper,
    private val directionWithVariantsMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsMapper,
    private val pricingVariantMapper: ProcessingVariantsMapper
) : Mapper<List<FareEntity>?, List<Fare>?> {

    private fun mapFromEntity(model: FareEntity?): Fare? {
        return model?.run {
            // Arguments are positional, so their order must follow the Fare constructor; two
            // arguments of the same type in swapped places would still compile.
            Fare(
                id,
                fareId,
                totalAmount,
                totalAmountRub,
                totalAmountEur,
                adultAmountCeiledRub,
                childrenAmountCeiledRub,
                babyAmountCeiledRub,
                lowcost,
                pricingVariantMapper.mapFromEntity(processingVariants),
                promoApplied,
                promoCodes,
                confirmState,
                this@PaymentOneFare2AirlineFaresMapper.bonusLevel.mapFromEntity(bonusLevel),
                directionWithVariantsMapper.mapFromEntity(directions),
                changeIndicator,
                bonusFlight,
                searchDirectionIndex,
                ticketIndex,
                ndc,
                segmentIdList
            )
        }
    }

    override fun mapFromEntity(model: List<FareEntity>?): List<Fare>? {
        return model?.mapNotNull { mapFromEntity(it) }
    }

    override fun mapToEntity(type: List<Fare>?): List<FareEntity>? {
        TODO("Not yet implemented")
    }
}
