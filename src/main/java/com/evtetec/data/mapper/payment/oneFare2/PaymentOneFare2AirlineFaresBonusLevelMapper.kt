/*
 * Maps a list of bonus-level entities to domain bonus levels, copying index, name and amount and
 * handing each level's currency amount to the injected currency-amount mapper. The public list
 * overload calls the private single-item overload for each element.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.BonusLevelEntity
import com.evtetec.domain.models.payment.BonusLevel

class PaymentOneFare2AirlineFaresBonusLevelMapper(private val currencyAmountMapper: PaymentOneFare2AirlineFaresBonusLevelCurrencyAmountMapper) :
    Mapper<List<BonusLevelEntity>?, List<BonusLevel>?> {
    /**
     * Kotlin picks this overload when the argument is a single BonusLevelEntity and the list
     * overload when it is a list.
     */
    private fun mapFromEntity(model: BonusLevelEntity?): BonusLevel? {
        if (model == null) return null
        return BonusLevel(
            index = model.index,
            name = model.name,
            amount = model.amount,
            currencyAmount = currencyAmountMapper.mapFromEntity(model.currencyAmount)
        )
    }

    override fun mapFromEntity(model: List<BonusLevelEntity>?): List<BonusLevel>? {
        if (model == null) return null
        // mapNotNull drops null elements, so a list of [level, null, level] becomes two levels; a
        // null list stays null.
        return model.mapNotNull { mapFromEntity(it) }
    }

    override fun mapToEntity(type: List<BonusLevel>?): List<BonusLevelEntity> {
        TODO("Not yet implemented")
    }
}
