/*
 * Gson model for a cart returned by the server. Each field maps to a capitalized JSON key. Every
 * field is nullable, so a key absent from the JSON simply stays null. TimeLimit and CreatedDate
 * are kept as raw strings, not parsed dates.
 */
package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Amount is a Double and Currency is a separate string, so consumers must pair them to display a
 * price.
 */
data class CartResponse(
    @SerializedName("CartNumber")
    val cartNumber: String?,
    @SerializedName("CartId")
    val cartId: String?,
    @SerializedName("InvoiceNumber")
    val invoiceNumber: String?,
    @SerializedName("Status")
    val status: String?,
    @SerializedName("TimeLimit")
    val timeLimit: String?,
    @SerializedName("CreatedDate")
    val createdDate: String?,
    @SerializedName("Amount")
    val amount: Double?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("IsPrereservation")
    val isPrereservation: Boolean?,
    @SerializedName("PaymentType")
    val paymentType: String?,
    @SerializedName("PaySystemTag")
    val paySystemTag: String?,
    @SerializedName("ServicesInfo")
    val servicesInfo: List<BaseServiceInfoResponse>?
    )
