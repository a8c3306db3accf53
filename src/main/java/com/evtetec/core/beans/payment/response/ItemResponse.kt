/*
 * Gson model for one priced service, keyed by serviceKey and pricingVariantId, carrying ceiled
 * tax, base and total amounts plus markup, price and agent commission.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

/**
 * Its items list holds the nested ItemItemResponse entries; every field is nullable, so a missing
 * key reads as null.
 */
data class ItemResponse(
    @SerializedName("ServiceKey")
    val serviceKey: String?,
    @SerializedName("PricingVariantId")
    val pricingVariantId: String?,
    @SerializedName("TotalTaxesCeiled")
    val totalTaxesCeiled: Double?,
    @SerializedName("TotalBaseCeiled")
    val totalBaseCeiled: Double?,
    @SerializedName("TotalAmountCeiled")
    val totalAmountCeiled: Double?,
    @SerializedName("PaySystemMarkup")
    val paySystemMarkup: Double?,
    @SerializedName("Price")
    val price: Double?,
    @SerializedName("AgentCommission")
    val agentCommission: Double?,
    @SerializedName("Items")
    val items: List<ItemItemResponse>?,
)
