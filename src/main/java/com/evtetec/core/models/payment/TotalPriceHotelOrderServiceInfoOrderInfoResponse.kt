/*
 * Pairs an amount with its currency, read by Gson from PascalCase JSON keys.
 */
package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

data class TotalPriceHotelOrderServiceInfoOrderInfoResponse(
    @SerializedName("Amount")
    val amount: Double?,
    @SerializedName("Currency")
    val currency: String?
)
