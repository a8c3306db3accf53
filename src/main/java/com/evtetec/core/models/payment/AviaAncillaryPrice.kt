/*
 * A Gson model for a price. The JSON keys start with capitals, and every field is nullable, so any
 * key missing from the response leaves its field null.
 */
package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

data class AviaAncillaryPrice(
    @SerializedName("Amount")
    val amount: Double?,
    @SerializedName("AmountCeiled")
    val amountCeiled: Double?,
    @SerializedName("AmountWithoutPayCommission")
    val amountWithoutPayCommission: Double?,
    @SerializedName("AmountWithoutPayCommissionCeiled")
    val amountWithoutPayCommissionCeiled: Double?,
    @SerializedName("PayCommissionAmount")
    val payCommissionAmount: Double?,
    @SerializedName("Currency")
    val currency: String?
)
