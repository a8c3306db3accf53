/*
 * Converts a nullable list of point responses into PointEntity items holding departure and arrival
 * codes and terminals. A null list gives null. Null elements are dropped and the rest keep their
 * order.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.PointEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.PointResponse

class PaymentOneFare2AirlineFaresDirectionWithVariantsPointsEntityMapper
    : EntityMapper<List<PointResponse>?, List<PointEntity>?> {

    private fun mapFromModel(model: PointResponse?): PointEntity? {
        if (model == null) {
            return null
        }
        // Arguments are positional and pass the arrival code before the departure code, so they
        // must match PointEntity's constructor order.
        return PointEntity(
            model.arrivalCode,
            model.departureCode,
            model.departureTerminal,
            model.arrivalTerminal
        )
    }

    override fun mapFromModel(model: List<PointResponse>?): List<PointEntity>? {
        if (model == null) {
            return null
        }
        val result = mutableListOf<PointEntity>()
        model.forEach { result.add(mapFromModel(it) ?: return@forEach) }
        return result
    }

}
