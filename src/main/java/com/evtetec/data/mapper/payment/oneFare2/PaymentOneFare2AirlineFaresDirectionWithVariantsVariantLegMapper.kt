/*
 * Maps a list of leg entities to domain legs, the deepest list in the fare mapping. Scalar fields
 * such as flight number, dates, carrier and stops are copied directly, while baggage and fare
 * family go to injected mappers. The public list overload hands each element to the private
 * single-leg overload, which does the field copying.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.LegEntity
import com.evtetec.domain.models.payment.Leg

class PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegMapper(
    private val baggageMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegBaggageMapper,
    private val fareFamilyMapper: PaymentOneFare2AirlineFaresDirectionWithVariantsVariantLegFareFamilyMapper
) : Mapper<List<LegEntity>?, List<Leg>?> {
    /**
     * Null legs return null here, and the list overload then drops them.
     */
    private fun mapFromEntity(model: LegEntity?): Leg? {
        if (model == null) return null
        // Baggage and fare family go through their own mappers, which return null for null input,
        // so a leg lacking either still maps, with that field set to null.
        return Leg(
            seatClass = model.seatClass,
            reservationType = model.reservationType,
            flightNumber = model.flightNumber,
            flightDuration = model.flightDuration,
            departureDate = model.departureDate,
            arrivalDate = model.arrivalDate,
            id = model.id,
            durationOfChange = model.durationOfChange,
            carrier = model.carrier,
            plane = model.plane,
            stops = model.stops,
            stopList = model.stopList,
            baggage = baggageMapper.mapFromEntity(model.baggage),
            additionalInformations = model.additionalInformations,
            fareFamily = fareFamilyMapper.mapFromEntity(model.fareFamily),
            debug = model.debug
        )
    }

    override fun mapFromEntity(model: List<LegEntity>?): List<Leg>? {
        if (model == null) return null
        // mapNotNull keeps the order and skips null legs, so [leg1, null, leg2] becomes two legs;
        // a null list stays null.
        return model.mapNotNull { mapFromEntity(it) }
    }

    override fun mapToEntity(type: List<Leg>?): List<LegEntity> {
        TODO("Not yet implemented")
    }
}
