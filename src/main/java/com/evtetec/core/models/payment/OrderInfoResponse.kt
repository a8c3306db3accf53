/*
 * Maps an order-info JSON reply with capitalized keys, as each SerializedName gives them; every
 * field is nullable, so any key missing from the reply leaves that property null.
 */
package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

data class OrderInfoResponse(
        @SerializedName("Error")
        val error: String?,
        @SerializedName("OrderId")
        val orderId: String?,
        @SerializedName("OrderNumber")
        val orderNumber: String?,
        @SerializedName("OrderDate")
        val orderDate: String?,
        @SerializedName("OrderStatus")
        val orderStatus: String?,
        @SerializedName("OrderType")
        val orderType: String?,
        @SerializedName("AviaOrderInfo")
        val aviaOrderInfo: AviaOrderInfoResponse?
)
