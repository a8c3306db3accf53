/*
 * Gson fills this model from one JSON payment option, and deserializes the nested item and credit
 * variant lists into their own models the same way.
 */
package com.evtetec.core.beans.payment.response

import com.evtetec.core.models.payment.CreditPaymentVariantsResponse
import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable and matched by its SerializedName key, so a key missing from the JSON
 * leaves that property null rather than failing the parse.
 */
data class PaymentOptionResponse(
    @SerializedName("PaymentMethod")
    val paymentMethod: String?,
    @SerializedName("PaySystemTag")
    val paySystemTag: String?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("TotalAmountCeiled")
    val totalAmountCeiled: Double?,
    @SerializedName("PaySystemMarkupCeiled")
    val paySystemMarkupCeiled: Double?,
    @SerializedName("TotalFullAmountCeiled")
    val totalFullAmountCeiled: Double?,
    @SerializedName("Items")
    val items: List<ItemResponse>?,
    @SerializedName("TimeLimit")
    val timeLimit: String?,
    @SerializedName("PaySystemName")
    val paySystemName: String?,
    @SerializedName("ReasonForUnavailability")
    val reasonForUnavailability: String?,
    @SerializedName("FirstPaymentCeiled")
    val firstPaymentCeiled: Double?,
    @SerializedName("CreditPaymentVariants")
    val creditPaymentVariants: List<CreditPaymentVariantsResponse>?
)
