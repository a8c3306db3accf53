/*
 * Holds the result of a promo code check, read by Gson from JSON keys such as "PriceAfterPromo".
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

/**
 * Only number is declared nullable; the other fields are non-null, unlike the other response
 * classes here.
 */
data class PromoCodeResponse(
    @SerializedName("Result")
    val result: String,
    @SerializedName("CheckResponseCode")
    val checkResponseCode: Int,
    @SerializedName("Number")
    val number: String?,
    @SerializedName("NoBonusPoints")
    val noBonusPoints: Boolean,
    @SerializedName("PromoCheckResponse")
    val promoCheckResponse: String,
    @SerializedName("PriceAfterPromo")
    val priceAfterPromo: Double
)
