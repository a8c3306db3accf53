/*
 * Gson model for the result of a hotel price request: totals with and without discount, bonus,
 * currency, payment method, promo code check result, promo codes and pre-orders.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class HotelGetPricesResultResponse(
    @SerializedName("Bonus")
    val bonus: Double?,
    @SerializedName("PromoCodes")
    val promoCodes: List<PromoCode>?,
    @SerializedName("Conversation")
    val conversation: String?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Discount")
    val discount: Double?,
    @SerializedName("TotalAmount")
    val totalAmount: Double?,
    @SerializedName("TotalAmountWithDiscount")
    val totalAmountWithDiscount: Double?,
    @SerializedName("PaymentMethod")
    val paymentMethod: String?,
    @SerializedName("PaySystemTag")
    val paySystemTag: String?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("PromoCodeValidationResult")
    val promoCodeValidationResult: String?,
    @SerializedName("PreOrders")
    val preOrders: List<PreOrder>?,
)
