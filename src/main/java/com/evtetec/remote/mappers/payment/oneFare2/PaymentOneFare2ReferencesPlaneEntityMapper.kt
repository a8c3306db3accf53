/*
 * Maps a nullable list of plane responses to PlaneEntity objects carrying code and name. The
 * public override iterates the list and calls the private single-item overload. A null list
 * returns null, and null items are omitted.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.PlaneEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.PlaneResponse

class PaymentOneFare2ReferencesPlaneEntityMapper :
    EntityMapper<List<PlaneResponse>?, List<PlaneEntity>?> {
    override fun mapFromModel(model: List<PlaneResponse>?): List<PlaneEntity>? {
        if (model == null) return null
        val returnList = mutableListOf<PlaneEntity>()
        for (item in model) {
            val farePlane = mapFromModel(item)
            farePlane?.let { returnList.add(it) }
        }
        return returnList
    }

    private fun mapFromModel(model: PlaneResponse?): PlaneEntity? {
        if (model == null) return null
        // Code is passed first and name second, matching the constructor's parameter order.
        return PlaneEntity(model.code, model.name)
    }
}
