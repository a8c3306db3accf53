/*
 * Converts a nullable list of filter-direction responses into FilterDirectionEntity objects,
 * copying the seven fields of each one by name. The public override walks the list and hands each
 * element to the private single-item overload. A null list gives null, and an empty list gives an
 * empty list.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.FilterDirectionEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.FilterDirectionResponse

class PaymentOneFare2AirlineFilterDataDirectionsEntityMapper :
    EntityMapper<List<FilterDirectionResponse>?, List<FilterDirectionEntity>?> {
    override fun mapFromModel(model: List<FilterDirectionResponse>?): List<FilterDirectionEntity>? {
        if (model == null) return null
        val returnList = mutableListOf<FilterDirectionEntity>()
        for (item in model) {
            // The argument is a single element, so Kotlin resolves this call to the private
            // overload rather than recursing into the list method.
            val fareFilterDirection = mapFromModel(item)
            // An element that arrives as null maps to null and is skipped, so [a, null, b] yields
            // two entities.
            fareFilterDirection?.let { returnList.add(it) }
        }
        return returnList
    }

    private fun mapFromModel(model: FilterDirectionResponse?): FilterDirectionEntity? {
        if (model == null) return null
        return FilterDirectionEntity(
            boardChange = model.boardChange,
            departureAirport = model.departureAirport,
            arrivalAirport = model.arrivalAirport,
            departureTimes = model.departureTimes,
            arrivalTimes = model.arrivalTimes,
            journeyDurationMin = model.journeyDurationMin,
            journeyDurationMax = model.journeyDurationMax
        )
    }
}
