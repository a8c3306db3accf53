/*
 * Holds the JSON reply to removing a promo code from an order, with Gson mapping each capitalized
 * key onto its field.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class DeletePromoCodeFromOrderResponse(
    @SerializedName("CheckResponseCode") val checkResponseCode: Int,
    @SerializedName("NoBonusPoints") val noBonusPoints: Boolean,
    @SerializedName("Number") val number: Any,
    @SerializedName("PriceAfterPromo") val priceAfterPromo: Double,
    @SerializedName("PromoCheckResponse") val promoCheckResponse: String,
    @SerializedName("Result") val result: String
)
