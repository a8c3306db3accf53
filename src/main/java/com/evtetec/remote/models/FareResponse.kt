/*
 * Holds one fare as Gson reads it from a JSON object. Each @SerializedName annotation maps a
 * capitalized JSON key to a Kotlin property, and nested JSON arrays become lists of other response
 * models. No logic runs here; the class only carries data.
 */
package com.evtetec.remote.models

import com.evtetec.core.models.payment.PromoCodeFare
import com.google.gson.annotations.SerializedName

/**
 * Every property except promoCodes is nullable, so a key missing from the JSON becomes null and
 * callers must check for it. promoCodes uses the core PromoCodeFare type instead of a remote
 * response class, which ties this model to that core type.
 */
data class FareResponse(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("FareId")
    val fareId: String?,
    @SerializedName("TotalAmount")
    val totalAmount: Double?,
    @SerializedName("TotalAmountRub")
    val totalAmountRub: Double?,
    @SerializedName("TotalAmountEur")
    val totalAmountEur: Double?,
    @SerializedName("AdultAmountCeiledRub")
    val adultAmountCeiledRub: Double?,
    @SerializedName("ChildrenAmountCeiledRub")
    val childrenAmountCeiledRub: Double?,
    @SerializedName("ProcessingVariants")
    val processingVariants: List<ProcessingVariantResponse>?,
    @SerializedName("BabyAmountCeiledRub")
    val babyAmountCeiledRub: Double?,
    @SerializedName("Lowcost")
    val lowcost: Boolean?,
    @SerializedName("PromoApplied")
    val promoApplied: Boolean?,
    @SerializedName("ConfirmState")
    val confirmState: Int?,
    @SerializedName("BonusLevel")
    val bonusLevel: List<BonusLevelResponse>?,
    @SerializedName("Directions")
    val directions: List<DirectionWithVariantsResponse>?,
    @SerializedName("ChangeIndicator")
    val changeIndicator: String?,
    @SerializedName("BonusFlight")
    val bonusFlight: Boolean?,
    @SerializedName("SearchDirectionIndex")
    val searchDirectionIndex: Int?,
    @SerializedName("TicketIndex")
    val ticketIndex: Int?,
    @SerializedName("NDC")
    val ndc: Boolean?,
    @SerializedName("SegmentIdList")
    val segmentIdList: List<String>?,
    @SerializedName("PromoCodes")
    val promoCodes: List<PromoCodeFare>
)
