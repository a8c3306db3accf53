/*
 * Converts airport reference entities to domain airport references, copying code, names, country
 * and city data, coordinates and alias in constructor order. Null lists give null, and null
 * elements are dropped.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.AirportReferenceEntity
import com.evtetec.domain.models.payment.AirportReference

class PaymentOneFare2ReferencesAirportReferencesMapper: Mapper<List<AirportReferenceEntity>?, List<AirportReference>?> {
    private fun mapFromEntity(model: AirportReferenceEntity?): AirportReference? {
        return model?.run {
            AirportReference(
                code,
                name,
                country,
                countryCode,
                city,
                cityCode,
                latitude,
                longitude,
                alias
            )
        }
    }

    override fun mapFromEntity(model: List<AirportReferenceEntity>?): List<AirportReference>? {
        // Inside the lambda, it has the list's element type, so the private single-entity overload
        // is chosen rather than this one.
        return model?.mapNotNull { mapFromEntity(it) }
    }

    override fun mapToEntity(type: List<AirportReference>?): List<AirportReferenceEntity>? {
        TODO("Not yet implemented")
    }
}
