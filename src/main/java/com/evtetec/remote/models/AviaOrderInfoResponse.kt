/*
 * Holds an air order's details parsed from JSON, each property bound to a capitalised key by
 * Gson's SerializedName.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must check each one; phone and processing variants nest
 * other response models.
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
    @SerializedName("PaySystem") val paySystem: String?
)
