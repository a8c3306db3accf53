/*
 * Cart-saving request body that Gson writes under capitalized keys, nesting device info.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

/**
 * Only cartId must be non-null; order details default to empty and the serialization tag to JSON.
 */
data class SaveCartParams(
    @SerializedName("CartId")
    val cartId: String,
    @SerializedName("Currency")
    val currency: String?,

    @SerializedName("DeviceInfo")
    val deviceInfo : DeviceInfoParams?,

    @SerializedName("Language")
    val language: String?,
    @SerializedName("OrderDetails")
    val orderDetails: List<Any>? = listOf(),
    @SerializedName("PaySystemTag")
    var paySystemTag: String?,

    @SerializedName("_Serialize")
    val serialize: String? = "JSON"
)
