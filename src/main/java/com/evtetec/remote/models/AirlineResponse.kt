/*
 * Holds one airline result decoded by Gson from a JSON response, with each property bound through
 * @SerializedName to its PascalCase key. Every property is nullable, so a key missing from the
 * payload yields null instead of a parse failure, and callers must check each value before use.
 */
package com.evtetec.remote.models

import com.evtetec.core.models.payment.PromoCodeFare
import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any?, and the elements of List<Any?>, get whatever Gson's default object
 * adapter builds from raw JSON: maps, lists, strings, booleans or numbers as Double, so readers
 * must cast them. Fares, FilterData and PromoCodes bind to typed classes instead, and equality
 * compares all properties.
 */
public data class AirlineResponse(

    @SerializedName("Code")
    val code: String?,
    @SerializedName("Fares")
    val fares: List<FareResponse>?,

    @SerializedName("Debug")
    val debug: Any?,
    @SerializedName("TotalAmountWithoutSale")
    val totalAmountWithoutSale: Double?,
    @SerializedName("FutureCrossSaleApplicable")
    val futureCrossSaleApplicable: Boolean?,
    @SerializedName("MinAvailSeats")
    val minAvailSeats: Int?,
    @SerializedName("PromoCodes")
    val promoCodes: List<PromoCodeFare>?,
    @SerializedName("MultiTicket")
    val multiTicket: Boolean?,
    @SerializedName("Hub")
    val hub: Boolean?,
    @SerializedName("SegmentIdList")
    val segmentIdList: List<String>?,
    @SerializedName("AdditionalInformations")
    val additionalInformations: List<String>?,
    @SerializedName("BonusAllowed")
    val bonusAllowed: Boolean?,
    @SerializedName("FilterData")
    val filterData: FilterDataResponse?,
    @SerializedName("SearchDirections")
    val searchDirections: List<Any?>?,
    @SerializedName("SortIndex")
    val sortIndex: Int?,
    @SerializedName("MinAvailableSeatsKind")
    val minAvailableSeatsKind: Any?,
    @SerializedName("CreditFirstPaymentAmount")
    val creditFirstPaymentAmount: Double?,
    @SerializedName("IsCharter")
    val isCharter: Boolean?,
    @SerializedName("Refund")
    val refund: Any?,
    @SerializedName("RefundBeforeDeparture")
    val refundBeforeDeparture: Any?,
    @SerializedName("RefundAfterDeparture")
    val refundAfterDeparture: Any?,
    @SerializedName("Change")
    val change: Any?,
    @SerializedName("ChangeBeforeDeparture")
    val changeBeforeDeparture: Any?,
    @SerializedName("ChangeAfterDeparture")
    val changeAfterDeparture: Any?,
    @SerializedName("MarketingProperties")
    val marketingProperties: List<Any?>?,
    @SerializedName("TravelPoliciesFailed")
    val travelPoliciesFailed: List<Any?>?
)
