/*
 * Holds one airline's offer as an immutable record in which every field is nullable, so readers
 * must handle absent values, and several fields typed Any? carry data whose shape this class never
 * checks.
 */
package com.evtetec.data.models

import com.evtetec.core.models.payment.PromoCodeFare

/**
 * As a data class, equals, hashCode and copy cover all twenty-six properties, and the Any? ones
 * are compared by their own equals.
 */
data class AirlineEntity(
    val code: String?,
    val fares: List<FareEntity>?,
    val debug: Any?,
    val totalAmountWithoutSale: Double?,
    val futureCrossSaleApplicable: Boolean?,
    val minAvailSeats: Int?,
    val promoCodes: List<PromoCodeFare>?,
    val multiTicket: Boolean?,
    val hub: Boolean?,
    val segmentIdList: List<String>?,
    val additionalInformations: List<String>?,
    val bonusAllowed: Boolean?,
    val filterData: FilterDataEntity?,
    val searchDirections: List<Any?>?,
    val sortIndex: Int?,
    val minAvailableSeatsKind: Any?,
    val creditFirstPaymentAmount: Double?,
    val isCharter: Boolean?,
    val refund: Any?,
    val refundBeforeDeparture: Any?,
    val refundAfterDeparture: Any?,
    val change: Any?,
    val changeBeforeDeparture: Any?,
    val changeAfterDeparture: Any?,
    val marketingProperties: List<Any?>?,
    val travelPoliciesFailed: List<Any?>?
)
