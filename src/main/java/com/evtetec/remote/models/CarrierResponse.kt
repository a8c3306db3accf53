/*
 * Gson model pairing a carrier's code with its name, both nullable.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class CarrierResponse(
    @SerializedName("Code") val code: String?,
    @SerializedName("Name") val name: String?
)
