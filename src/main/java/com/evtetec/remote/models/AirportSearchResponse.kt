/*
 * Gson model of one airport in a search result: its code and name.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class AirportSearchResponse(
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String
)
