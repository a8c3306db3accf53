/*
 * Gson model for one order object, with each property filled from the PascalCase JSON key in its
 * annotation.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as unparsed strings, and price is a Double with its currency in a separate field; a
 * missing key leaves any property null.
 */
data class OrderResponse(
    @SerializedName("OrderId")
    val orderId: String?,
    @SerializedName("OrderNumber")
    val orderNumber: String?,
    @SerializedName("OrderType")
    val orderType: String?,
    @SerializedName("DateCreated")
    val dateCreated: String?,
    @SerializedName("DateUpdated")
    val dateUpdated: String?,
    @SerializedName("Status")
    val status: String?,
    @SerializedName("Route")
    val route: String?,
    @SerializedName("FirstDate")
    val firstDate: String?,
    @SerializedName("LastDate")
    val lastDate: String?,
    @SerializedName("PriceCurrency")
    val priceCurrency: String?,
    @SerializedName("IsChangeIndicatorActive")
    val isChangeIndicatorActive: Boolean?,
    @SerializedName("Price")
    val price: Double?
)
