/*
 * Maps a nullable list of direction responses to DirectionEntity objects. The public override
 * loops over the list and calls the private single-item overload. That overload copies the date
 * and sends both departure and arrival through the injected airport mapper. A null list gives
 * null.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.DirectionEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.DirectionResponse

class PaymentOneFare2RequestDirectionEntityMapper(private val airportEntityMapper: PaymentOneFare2RequestDirectionAirportEntityMapper) :
    EntityMapper<List<DirectionResponse>?, List<DirectionEntity>?> {
    override fun mapFromModel(model: List<DirectionResponse>?): List<DirectionEntity>? {
        if (model == null) return null
        val returnList = mutableListOf<DirectionEntity>()
        for (item in model) {
            val fareDirection = mapFromModel(item)
            // A null item is skipped, so the output can hold fewer directions than the input.
            fareDirection?.let { returnList.add(it) }
        }
        return returnList
    }

    private fun mapFromModel(model: DirectionResponse?): DirectionEntity? {
        if (model == null) return null
        // Departure and arrival are mapped separately, so either one can be null on its own when
        // its response is absent.
        return DirectionEntity(
            model.date,
            airportEntityMapper.mapFromModel(model.departure),
            airportEntityMapper.mapFromModel(model.arrival)
        )
    }
}
