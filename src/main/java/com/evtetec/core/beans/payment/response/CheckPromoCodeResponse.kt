/*
 * Gson model of a promo code check reply, mapping six JSON keys, including the price after the
 * promo.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null; number is typed Any, so readers must check which JSON type it holds.
 */
data class CheckPromoCodeResponse(
        @SerializedName("CheckResponseCode") val checkResponseCode: Int,
        @SerializedName("NoBonusPoints") val noBonusPoints: Boolean,
        @SerializedName("Number") val number: Any,
        @SerializedName("PriceAfterPromo") val priceAfterPromo: Double,
        @SerializedName("PromoCheckResponse") val promoCheckResponse: String,
        @SerializedName("Result") val result: String
)
