/*
 * Holds an order's details as Gson reads them from JSON, binding each property to a capitalized
 * key through @SerializedName and mapping the nested phone, processing-variant and promo-code
 * entries to their own types.
 */
package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that value null and callers
 * must check before use.
 */
data class AviaOrderInfoResponse(
        @SerializedName("OrderId") val orderId: String?,
        @SerializedName("CreatedDate") val createdDate: String?,
        @SerializedName("Status") val status: String?,
        @SerializedName("OrderNumber") val orderNumber: String?,
        @SerializedName("Email") val email: String?,
        @SerializedName("Amount") val amount: Double?,
        @SerializedName("Currency") val currency: String?,
        @SerializedName("Phone") val phone: PhoneResponse?,
        @SerializedName("ProcessingVariants") val processingVariants: List<ProcessingVariantResponse>?,
        @SerializedName("PaySystem") val paySystem: String?,
        @SerializedName("PromoCodes") val promoCodes: List<PromoCode>?
)
