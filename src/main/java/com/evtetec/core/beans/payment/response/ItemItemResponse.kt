/*
 * Gson model for one priced entry nested in ItemResponse.items, with price, markup, rate, package
 * name, agent commission and pricing lines.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields let Gson leave absent JSON keys as null.
 */
data class ItemItemResponse(
    @SerializedName("Price")
    val price: Double?,
    @SerializedName("PaySystemMarkup")
    val paySystemMarkup: Double?,
    @SerializedName("Rate")
    val rate: String?,
    @SerializedName("PackageName")
    val packageName: String?,
    @SerializedName("AgentCommission")
    val agentCommission: Double?,
    @SerializedName("ReasonForUnavailability")
    val reasonForUnavailability: String?,
    @SerializedName("Pricing")
    val pricing: List<PricingAncillary>?,
)
