/*
 * Carries an order's full service details parsed by Gson, including its carts as CartResponse
 * objects.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * ServicesAvailability is typed Any?, so Gson fills it with whatever generic map, list, string,
 * number or boolean the JSON holds.
 */
data class GetServicesInfoFullDetailsResponse(
    @SerializedName("OrderId") val orderId: String?,
    @SerializedName("Error") val error: String?,
    @SerializedName("ProfileId") val profileId: String?,
    @SerializedName("Status") val status: String?,
    @SerializedName("ServicesAvailability") val servicesAvailability: Any?,
    @SerializedName("Carts") val carts: List<CartResponse>?,
    @SerializedName("IsOldOrder") val isOldOrder: Boolean?
)
