/*
 * Maps a nullable list of bonus-level responses to BonusLevelEntity items, sending each item's
 * currency amount to the injected currency mapper. A null list gives null. Null elements are
 * skipped, so the output can be shorter than the input.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.BonusLevelEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.BonusLevelResponse

class PaymentOneFare2AirlineFaresBonusLevelEntityMapper(
    private val currencyAmountMapper: PaymentOneFare2AirlineFaresBonusLevelCurrencyAmountEntityMapper
) : EntityMapper<List<BonusLevelResponse>?, List<BonusLevelEntity>?> {
    private fun mapFromModel(model: BonusLevelResponse?): BonusLevelEntity? {
        if (model == null) {
            return null
        }
        // Index, name and amount are copied as they are; only currencyAmount is converted.
        return BonusLevelEntity(
            model.index,
            model.name,
            model.amount,
            currencyAmountMapper.mapFromModel(model.currencyAmount)
        )
    }

    override fun mapFromModel(model: List<BonusLevelResponse>?): List<BonusLevelEntity>? {
        if (model == null) {
            return null
        }
        val bonusLevels = mutableListOf<BonusLevelEntity>()
        // return@forEach skips only this element, and the loop goes on with the next one.
        model.forEach { bonusLevel -> bonusLevels.add(mapFromModel(bonusLevel) ?: return@forEach) }
        return bonusLevels
    }

}
