/*
 * Turns a nullable list of DirectionEntity from the data layer into domain Direction objects. The
 * public mapFromEntity override loops over the list and hands each element to the private
 * single-item overload. That overload copies the date and passes departure and arrival to the
 * injected airport mapper from the data mapper package. A null list returns null.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.mapper.payment.oneFare2.PaymentOneFare2RequestDirectionAirportMapper
import com.evtetec.data.models.DirectionEntity
import com.evtetec.domain.models.payment.Direction

class PaymentOneFare2RequestDirectionMapper(private val airportEntityMapper: PaymentOneFare2RequestDirectionAirportMapper) :
    Mapper<List<DirectionEntity>?, List<Direction>?> {
    override fun mapFromEntity(model: List<DirectionEntity>?): List<Direction>? {
        if (model == null) return null
        val directions = mutableListOf<Direction>()
        for (item in model) {
            val direction = mapFromEntity(item)
            // A null entity maps to null and is not added to the result.
            direction?.let { directions.add(it) }
        }
        return directions
    }

    override fun mapToEntity(type: List<Direction>?): List<DirectionEntity>? {
        TODO("Not yet implemented")
    }

    private fun mapFromEntity(model: DirectionEntity?): Direction? {
        if (model == null) return null
        // Named arguments keep each value tied to its Direction parameter whatever the constructor
        // order.
        return Direction(
            date = model.date,
            departure = airportEntityMapper.mapFromEntity(model.departure),
            arrival = airportEntityMapper.mapFromEntity(model.arrival)
        )
    }
}
