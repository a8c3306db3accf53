/*
 * Describes one travel variant parsed from JSON: its legs as LegResponse items, free-text notes,
 * and flags for ATC, upsell and ancillary baggage support.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Debug is typed Any?, so Gson fills it with generic maps, lists or primitives instead of a model
 * class.
 */
data class VariantResponse(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("TravelTime")
    val travelTime: String?,
    @SerializedName("ConfirmState")
    val confirmState: Int?,
    @SerializedName("Legs")
    val legs: List<LegResponse>?,
    @SerializedName("AdditionalInformations")
    val additionalInformations: List<String>?,
    @SerializedName("AtcSupported")
    val atcSupported: Boolean?,
    @SerializedName("UpsellSupported")
    val upsellSupported: Boolean?,
    @SerializedName("AncillaryBaggageSupported")
    val ancillaryBaggageSupported: Boolean?,
    @SerializedName("Debug")
    val debug: Any?,
    @SerializedName("OriginalId")
    val originalId: String?
)
