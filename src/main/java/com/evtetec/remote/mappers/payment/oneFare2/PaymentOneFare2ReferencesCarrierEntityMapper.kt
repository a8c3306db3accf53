/*
 * Maps a nullable list of carrier responses to CarrierEntity objects holding code and name. The
 * public override loops over the input and delegates each item to the private overload. A null
 * list gives null, and null items are dropped.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.CarrierEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.CarrierResponse

class PaymentOneFare2ReferencesCarrierEntityMapper :
    EntityMapper<List<CarrierResponse>?, List<CarrierEntity>?> {
    override fun mapFromModel(model: List<CarrierResponse>?): List<CarrierEntity>? {
        if (model == null) return null
        val returnList = mutableListOf<CarrierEntity>()
        for (item in model) {
            val fareCarrier = mapFromModel(item)
            fareCarrier?.let { returnList.add(it) }
        }
        return returnList
    }

    private fun mapFromModel(model: CarrierResponse?): CarrierEntity? {
        if (model == null) return null
        // Code comes before name, following the constructor's positional order.
        return CarrierEntity(model.code, model.name)
    }
}
