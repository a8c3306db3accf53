/*
 * Turns a nullable list of airline responses into AirlineEntity objects. The public list overload
 * walks the list and calls the private single-item overload. That overload copies the scalar
 * fields and hands fares and filter data to the injected fare and filter-data mappers. The fare
 * mapper in turn maps the nested fare tree, so one call here maps the whole airline structure.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.AirlineEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.mappers.common.ProcessingVariantsEntityMapper
import com.evtetec.remote.models.AirlineResponse

class PaymentOneFare2AirlineEntityMapper(
    private val processingVariantsMapper: ProcessingVariantsEntityMapper,
    private val fareMapper: PaymentOneFare2AirlineFaresEntityMapper,
    private val filterDataMapper: PaymentOneFare2AirlineFilterDataEntityMapper
) : EntityMapper<List<AirlineResponse>?, List<AirlineEntity>?> {
    /**
     * This private overload handles one airline. It returns null for null input, and the list
     * overload treats that null as a signal to skip the element.
     */
    private fun mapFromModel(model: AirlineResponse?): AirlineEntity? {
        if (model == null) {
            return null
        }
        // Arguments follow AirlineEntity's constructor order. Only fares and filterData go through
        // mappers; every other field is passed as it is.
        return AirlineEntity(
            model.code,
            fareMapper.mapFromModel(model.fares),
            model.debug,
            model.totalAmountWithoutSale,
            model.futureCrossSaleApplicable,
            model.minAvailSeats,
            model.promoCodes,
            model.multiTicket,
            model.hub,
            model.segmentIdList,
            model.additionalInformations,
            model.bonusAllowed,
            filterDataMapper.mapFromModel(model.filterData),
            model.searchDirections,
            model.sortIndex,
            model.minAvailableSeatsKind,
            model.creditFirstPaymentAmount,
            model.isCharter,
            model.refund,
            model.refundBeforeDeparture,
            model.refundAfterDeparture,
            model.change,
            model.changeBeforeDeparture,
            model.changeAfterDeparture,
            model.marketingProperties,
            model.travelPoliciesFailed
        )
    }

    /**
     * A null list returns null and an empty list returns an empty list, so callers can tell a
     * missing field from one with no airlines.
     */
    override fun mapFromModel(model: List<AirlineResponse>?): List<AirlineEntity>? {
        if (model == null) {
            return null
        }
        val airlines = mutableListOf<AirlineEntity>()
        // The elvis with return@forEach leaves only the current lambda call, so a null airline is
        // dropped and the loop continues. For example, three inputs with a null in the middle give
        // a two-element list.
        model.forEach { airline -> airlines.add(mapFromModel(airline) ?: return@forEach) }
        return airlines
    }

}
