/*
 * Gson model of a price calculation reply: a nullable list of payment options and a nullable error
 * text.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class CalculatePriceResponse(
        @SerializedName("Result") val result: List<PaymentOptionResponse>?,
        @SerializedName("Error") val error: String?
)
