/*
 * Converts filter-direction entities to domain filter directions by copying seven properties in
 * constructor order.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.FilterDirectionEntity
import com.evtetec.domain.models.payment.FilterDirection

class PaymentOneFare2AirlineFilterDataDirectionsMapper: Mapper<List<FilterDirectionEntity>?, List<FilterDirection>?> {
    private fun mapFromEntity(model: FilterDirectionEntity?): FilterDirection? {
        return model?.run {
            FilterDirection(
                boardChange,
                departureAirport,
                arrivalAirport,
                departureTimes,
                arrivalTimes,
                journeyDurationMin,
                journeyDurationMax
            )
        }
    }

    override fun mapFromEntity(model: List<FilterDirectionEntity>?): List<FilterDirection>? {
        // A null list returns null; null elements are filtered out, so [d1, null] yields one
        // direction and an empty list stays empty.
        return model?.mapNotNull { mapFromEntity(it) }
    }

    override fun mapToEntity(type: List<FilterDirection>?): List<FilterDirectionEntity>? {
        TODO("Not yet implemented")
    }

}
