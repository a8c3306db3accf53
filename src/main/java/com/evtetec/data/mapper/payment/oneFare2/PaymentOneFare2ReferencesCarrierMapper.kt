/*
 * Converts carrier entities to domain carriers holding code and name. A null list returns null,
 * and a list such as [c1, null] yields only one carrier because mapNotNull drops the null.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.CarrierEntity
import com.evtetec.domain.models.payment.Carrier

class PaymentOneFare2ReferencesCarrierMapper: Mapper<List<CarrierEntity>?, List<Carrier>?> {

    private fun mapFromEntity(model: CarrierEntity?): Carrier? {
        return model?.run {
            Carrier(
                code, name
            )
        }
    }

    override fun mapFromEntity(model: List<CarrierEntity>?): List<Carrier>? {
        return model?.mapNotNull { mapFromEntity(it) }
    }

    override fun mapToEntity(type: List<Carrier>?): List<CarrierEntity>? {
        TODO("Not yet implemented")
    }
}
