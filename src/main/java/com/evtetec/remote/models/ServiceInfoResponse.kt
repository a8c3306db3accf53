/*
 * Holds one service order's status and refund flags as parsed by Gson, which maps each PascalCase
 * JSON key onto a nullable property and nests the order body.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class ServiceInfoResponse(
    @SerializedName("ServiceKey")
    val serviceKey: String?,
    @SerializedName("OrderStatus")
    val orderStatus: String?,
    @SerializedName("OrderNumber")
    val orderNumber: String?,
    @SerializedName("CanRefundTicket")
    val canRefundTicket: Boolean?,
    @SerializedName("CanRefundOrder")
    val canRefundOrder: Boolean?,
    @SerializedName("OrderInfo")
    val orderInfo: OrderInfoResponse?
)
