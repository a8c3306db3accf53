/*
 * Maps a nullable list of leg responses into LegEntity items. Each leg's baggage and fare family
 * go to the injected mappers, and the other fields are copied in constructor order. A null list
 * gives null, and null legs are dropped.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.LegEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.LegResponse

class PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegEntityMapper(
    private val baggageMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageEntityMapper,
    private val fareFamilyMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegFareFamilyEntityMapper
) : EntityMapper<List<LegResponse>?, List<LegEntity>?> {

    private fun mapFromModel(model: LegResponse?): LegEntity? {
        if (model == null) {
            return null
        }
        // Arguments are positional: baggage sits between stopList and additionalInformations, and
        // fareFamily comes just before debug. Any field added to LegEntity means this order must
        // be updated to match.
        return LegEntity(
            model.seatClass,
            model.reservationType,
            model.flightNumber,
            model.flightDuration,
            model.departureDate,
            model.arrivalDate,
            model.id,
            model.durationOfChange,
            model.carrier,
            model.plane,
            model.stops,
            model.stopList,
            baggageMapper.mapFromModel(model.baggage),
            model.additionalInformations,
            fareFamilyMapper.mapFromModel(model.fareFamily),
            model.debug
        )
    }

    override fun mapFromModel(model: List<LegResponse>?): List<LegEntity>? {
        if (model == null) {
            return null
        }
        val legs = mutableListOf<LegEntity>()
        // return@forEach ends only this iteration, so one null leg does not stop the remaining
        // legs from being mapped.
        model.forEach { leg -> legs.add(mapFromModel(leg) ?: return@forEach) }
        return legs
    }

}
