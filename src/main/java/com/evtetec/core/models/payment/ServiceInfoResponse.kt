/*
 * Holds one service's order status, order number and refund permissions, read by Gson from
 * PascalCase JSON keys; absent keys leave fields null.
 */
package com.evtetec.core.models.payment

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
    val canRefundOrder: Boolean?
)
