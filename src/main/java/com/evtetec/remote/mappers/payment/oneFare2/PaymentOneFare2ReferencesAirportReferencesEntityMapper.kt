/*
 * Converts a nullable list of airport-reference responses into AirportReferenceEntity objects. The
 * public override loops over the list and calls the private single-item overload for each element.
 * A null list returns null and an empty list returns an empty one.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.AirportReferenceEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.AirportReferenceResponse

class PaymentOneFare2ReferencesAirportReferencesEntityMapper :
    EntityMapper<List<AirportReferenceResponse>?, List<AirportReferenceEntity>?> {
    override fun mapFromModel(model: List<AirportReferenceResponse>?): List<AirportReferenceEntity>? {
        if (model == null) return null
        val returnList = mutableListOf<AirportReferenceEntity>()
        for (item in model) {
            val fareAirportReference = mapFromModel(item)
            // A null element yields null here and is left out, so the result can be shorter than
            // the input.
            fareAirportReference?.let { returnList.add(it) }
        }
        return returnList
    }

    private fun mapFromModel(model: AirportReferenceResponse?): AirportReferenceEntity? {
        if (model == null) return null
        // The nine fields are passed by position and must match the AirportReferenceEntity
        // constructor order.
        return AirportReferenceEntity(
            model.code,
            model.name,
            model.country,
            model.countryCode,
            model.city,
            model.cityCode,
            model.latitude,
            model.longitude,
            model.alias
        )
    }
}
