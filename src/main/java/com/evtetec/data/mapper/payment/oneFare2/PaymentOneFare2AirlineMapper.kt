/*
 * Converts airline entities into domain airlines. Each airline's fares go through the fare mapper,
 * which in turn maps bonus levels, directions and processing variants. Its filter data goes
 * through the filter-data mapper, and every other property is copied as is. Null lists map to
 * null.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.mapper.common.ProcessingVariantsMapper
import com.evtetec.data.models.AirlineEntity
import com.evtetec.domain.models.payment.Airline

class PaymentOneFare2AirlineMapper(
    private val processingVariantsMapper: ProcessingVariantsMapper,
    private val fareMapper: PaymentOneFare2AirlineFaresMapper,
    private val filterDataMapper: PaymentOneFare2AirlineFilterDataMapper
) : Mapper<List<AirlineEntity>?, List<Airline>?> {

    private fun mapFromEntity(model: AirlineEntity?): Airline? {
        return model?.run {
            // Twenty-six arguments are passed by position, so an edit must follow the Airline
            // constructor's parameter order; arguments of equal type placed wrongly would still
            // compile.
            Airline(
                code,
                fareMapper.mapFromEntity(fares),
                debug,
                totalAmountWithoutSale,
                futureCrossSaleApplicable,
                minAvailSeats,
                promoCodes,
                multiTicket,
                hub,
                segmentIdList,
                additionalInformations,
                bonusAllowed,
                filterDataMapper.mapFromEntity(filterData),
                searchDirections,
                sortIndex,
                minAvailableSeatsKind,
                creditFirstPaymentAmount,
                isCharter,
                refund,
                refundBeforeDeparture,
                refundAfterDeparture,
                change,
                changeBeforeDeparture,
                changeAfterDeparture,
                marketingProperties,
                travelPoliciesFailed
            )
        }
    }

    override fun mapFromEntity(model: List<AirlineEntity>?): List<Airline>? {
        // mapNotNull keeps the input order and drops null entries, so three entities with one null
        // give two airlines.
        return model?.mapNotNull { mapFromEntity(it) }
    }

    override fun mapToEntity(type: List<Airline>?): List<AirlineEntity>? {
        TODO("Not yet implemented")
    }

}
