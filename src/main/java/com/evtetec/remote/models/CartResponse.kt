/*
 * Describes one cart as Gson reads it from JSON, with each property tied by @field:SerializedName
 * to a capitalized key on the backing field that Gson fills.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so a missing key leaves null; TimeLimit and CreatedDate stay
 * unparsed strings.
 */
data class CartResponse(
    @field:SerializedName("CartNumber") val cartNumber: String?,
    @field:SerializedName("CartId") val cartId: String?,
    @field:SerializedName("InvoiceNumber") val invoiceNumber: String?,
    @field:SerializedName("Status") val status: String?,
    @field:SerializedName("TimeLimit") val timeLimit: String?,
    @field:SerializedName("CreatedDate") val createdDate: String?,
    @field:SerializedName("Amount") val amount: Double?,
    @field:SerializedName("Currency") val currency: String?,
    @field:SerializedName("IsPrereservation") val isPrereservation: Boolean?,
    @field:SerializedName("PaymentType") val paymentType: String?,
    @field:SerializedName("ServicesInfo") val servicesInfo: List<ServiceInfoResponse>?
)
