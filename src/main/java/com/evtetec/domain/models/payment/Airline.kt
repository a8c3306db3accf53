/*
 * Groups an airline code with its fares, promo code fares, seat availability, filter data, sort
 * index and refund and change fields into one immutable value for the payment domain.
 */
package com.evtetec.domain.models.payment

import com.evtetec.core.models.payment.PromoCodeFare

/**
 * Every property is nullable and has no default, so each one must be passed at construction; the
 * Any? fields get no type checking, and copy is shallow, sharing the same list instances.
 */
data class Airline(
    val code: String?,
    val fares: List<Fare>?,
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
    val filterData: FilterData?,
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
