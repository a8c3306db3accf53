/*
 * Maps a list of point entities to domain points, copying arrival and departure codes and
 * terminals; the direction mapper calls it for each direction's points.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.PointEntity
import com.evtetec.domain.models.payment.Point

class PaymentOneFare2AirlineFaresDirectionWithVariantsPointsMapper :
    Mapper<List<PointEntity>?, List<Point>?> {
    private fun mapFromEntity(model: PointEntity?): Point? {
        if (model == null) return null
        return Point(
            arrivalCode = model.arrivalCode,
            departureCode = model.departureCode,
            arrivalTerminal = model.arrivalTerminal,
            departureTerminal = model.departureTerminal
        )
    }

    override fun mapFromEntity(model: List<PointEntity>?): List<Point>? {
        if (model == null) return null
        // Null points are dropped, so [p1, null] yields a one-element list, while a null input
        // returns null rather than an empty list.
        return model.mapNotNull { mapFromEntity(it) }
    }

    override fun mapToEntity(type: List<Point>?): List<PointEntity> {
        TODO("Not yet implemented")
    }
}
