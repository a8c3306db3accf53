/*
 * Pairs an order's header fields and an error string with the full order details, nested under the
 * AviaOrderInfo key as an AviaOrderInfoResponse.
 */
package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so error and aviaOrderInfo may each be null.
 */
data class AviaServiceInfoOrderInfo(
        @SerializedName("Error") val error: String?,
        @SerializedName("OrderId") val orderId: String?,
        @SerializedName("OrderNumber") val orderNumber: String?,
        @SerializedName("OrderDate") val orderDate: String?,
        @SerializedName("OrderStatus") val orderStatus: String?,
        @SerializedName("OrderType") val orderType: String?,
        @SerializedName("AviaOrderInfo") val aviaOrderInfo: AviaOrderInfoResponse?
)
