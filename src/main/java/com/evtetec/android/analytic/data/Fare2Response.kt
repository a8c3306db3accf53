/*
 * Holds one fare search response that Gson decodes, matching each capitalized JSON key to a
 * property through @SerializedName, with nested Airline, HistoryTag, References and Request
 * objects decoded the same way.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave a non-null property
 * null; Any fields get whatever Gson builds, such as maps, lists, doubles or strings.
 */
data class Fare2Response(
    @SerializedName("Airlines")
    val airlines: List<Airline>,
    @SerializedName("AllGDSDone")
    val allGDSDone: Boolean,
    @SerializedName("AtcInfo")
    val atcInfo: Any,
    @SerializedName("CrossSale")
    val crossSale: Any,
    @SerializedName("Currency")
    val currency: String,
    @SerializedName("CurrentTime")
    val currentTime: String,
    @SerializedName("Error")
    val error: Any,
    @SerializedName("FutureCrossSale")
    val futureCrossSale: Any,
    @SerializedName("HistoryTags")
    val historyTags: List<HistoryTag>,
    @SerializedName("Language")
    val language: String,
    @SerializedName("PriceWithCommission")
    val priceWithCommission: Boolean,
    @SerializedName("References")
    val references: References,
    @SerializedName("Request")
    val request: Request,
    @SerializedName("TotalAirlinesCount")
    val totalAirlinesCount: Int,
    @SerializedName("TotalFaresCount")
    val totalFaresCount: Int
)
