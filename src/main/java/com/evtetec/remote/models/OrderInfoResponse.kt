/*
 * Gson maps an order reply onto nullable fields, and OrderDate, OrderStatus and OrderType stay as
 * unparsed strings.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * AviaOrderInfo is typed Any?, so its JSON lands as generic maps, lists or primitives.
 */
data class OrderInfoResponse(
    @SerializedName("Error") val error: String?,
    @SerializedName("OrderId") val orderId: String?,
    @SerializedName("OrderNumber") val orderNumber: String?,
    @SerializedName("OrderDate") val orderDate: String?,
    @SerializedName("OrderStatus") val orderStatus: String?,
    @SerializedName("OrderType") val orderType: String?,
    @SerializedName("AviaOrderInfo") val aviaOrderInfo: Any?
)
