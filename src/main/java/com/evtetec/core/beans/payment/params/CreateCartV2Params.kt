/*
 * Request body for creating a cart, which Gson serializes under the SerializedName keys. It
 * bundles the currency, language, payment choice, device blocks and the ordered items.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

/**
 * TouchPoint defaults to "app" and _Serialize to "JSON", so callers can leave them out.
 * ParentPrimaryItemId and PrimaryCartId default to null. Unless the Gson instance is set to
 * serialize nulls, Gson leaves null fields out of the JSON.
 */
data class CreateCartV2Params(
        @SerializedName("Currency") val currency: String?,
        @SerializedName("DeviceDetails") val deviceDetails: DeviceDetailsParams?,
        @SerializedName("DeviceInfo") val deviceInfo: DeviceInfoParams?,
        @SerializedName("IsPreReservation") val isPreReservation: Boolean?,
        @SerializedName("Language") val language: String?,
        @SerializedName("OrderDetails") val orderDetails: List<OrderDetailParams>?,
        @SerializedName("PaySystemTag") val paySystemTag: String?,
        @SerializedName("PaymentType") val paymentType: Int?,
        @SerializedName("WebAnonymousId") val webAnonymousId: String?,
        @SerializedName("TouchPoint") val touchPoint: String? = "app",
        @SerializedName("_Serialize") val serialize: String? = "JSON",
        @SerializedName("ParentPrimaryItemId") val parentPrimaryItemId: String? = null,
        @SerializedName("PrimaryCartId") val primaryCartId: String? = null
)
