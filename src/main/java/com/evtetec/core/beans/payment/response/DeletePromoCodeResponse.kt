/*
 * Holds the JSON reply to deleting a promo code, with the same keys and field types as
 * DeletePromoCodeFromOrderResponse.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class DeletePromoCodeResponse(
    @SerializedName("CheckResponseCode") val checkResponseCode: Int,
    @SerializedName("NoBonusPoints") val noBonusPoints: Boolean,
    @SerializedName("Number") val number: Any,
    @SerializedName("PriceAfterPromo") val priceAfterPromo: Double,
    @SerializedName("PromoCheckResponse") val promoCheckResponse: String,
    @SerializedName("Result") val result: String
)
