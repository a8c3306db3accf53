/*
 * Copies the five per-currency amounts of a bonus-level response into CurrencyAmountEntity. A null
 * response returns null, so a BonusLevelEntity can carry an absent amount.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.CurrencyAmountEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.CurrencyAmountResponse

class PaymentOneFare2AirlineFaresBonusLevelCurrencyAmountEntityMapper
    : EntityMapper<CurrencyAmountResponse?, CurrencyAmountEntity?> {

    override fun mapFromModel(model: CurrencyAmountResponse?): CurrencyAmountEntity? {
        if (model == null) {
            return null
        }
        return CurrencyAmountEntity(model.eur, model.usd, model.rub, model.chf, model.uah)
    }

}
