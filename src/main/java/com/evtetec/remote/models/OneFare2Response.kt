/*
 * Gson reads a fare reply into this model, matching each property to its capitalised JSON key
 * through @SerializedName. Every field is nullable, so a reply with only Error, or one lacking any
 * key, still parses, and callers must null-check each value.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any?, such as CrossSale, FareRules or AtcInfo, take whatever JSON arrives as
 * generic maps, lists, strings, doubles or booleans, so reading them needs a cast.
 */
data class OneFare2Response(
    @SerializedName("Error") val error: String?,
    @SerializedName("BasePaymentMethod") val basePaymentMethod: String?,
    @SerializedName("Language") val language: String?,
    @SerializedName("CurrentTime") val currentTime: String?,
    @SerializedName("Request") val request: RequestResponse?,
    @SerializedName("AdditionalInformations") val additionalInformations: List<String>?,
    @SerializedName("ProcessingVariants") val processingVariants: List<ProcessingVariantResponse>?,
    @SerializedName("Airlines") val airlines: List<AirlineResponse>?,
    @SerializedName("References") val references: ReferencesResponse?,
    @SerializedName("RequestId") val requestId: String?,
    @SerializedName("FareId") val fareId: String?,
    @SerializedName("SegmentIdList") val segmentIdList: List<String>?,
    @SerializedName("CrossSale") val crossSale: Any?,
    @SerializedName("FutureCrossSale") val futureCrossSale: Any?,
    @SerializedName("PriceWithCommission") val priceWithCommission: Boolean?,
    @SerializedName("FareRules") val fareRules: Any?,
    @SerializedName("ValidationParams") val validationParams: List<String>?,
    @SerializedName("AdditionalFields") val additionalFields: Any?,
    @SerializedName("AtcInfo") val atcInfo: Any?
)
