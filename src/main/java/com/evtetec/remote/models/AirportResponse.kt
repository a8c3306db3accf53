/*
 * Gson model of an airport's code, country and city, each null when the JSON omits it.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class AirportResponse(
    @SerializedName("Code") val code: String?,
    @SerializedName("Country") val country: String?,
    @SerializedName("City") val city: String?
)
