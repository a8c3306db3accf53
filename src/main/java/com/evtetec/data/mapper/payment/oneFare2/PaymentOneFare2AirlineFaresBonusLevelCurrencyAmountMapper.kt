/*
 * Maps a per-currency amount entity to the domain CurrencyAmount by copying its five currency
 * fields; the bonus-level mapper uses it for each level's currency amount.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.CurrencyAmountEntity
import com.evtetec.domain.models.payment.CurrencyAmount

class PaymentOneFare2AirlineFaresBonusLevelCurrencyAmountMapper :
    Mapper<CurrencyAmountEntity?, CurrencyAmount?> {
    override fun mapFromEntity(model: CurrencyAmountEntity?): CurrencyAmount? {
        // A null entity yields null, so a bonus level with no currency amount carries null rather
        // than a zeroed amount.
        if (model == null) return null
        return CurrencyAmount(
            eur = model.eur,
            usd = model.usd,
            rub = model.rub,
            chf = model.chf,
            uah = model.uah
        )
    }

    override fun mapToEntity(type: CurrencyAmount?): CurrencyAmountEntity {
        TODO("Not yet implemented")
    }
}
