/*
 * Gson model of one search result entry. Airport is typed Any?, so Gson fills it with whatever
 * JSON shape arrives, while Airports holds typed entries or null.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class ArraySearchResultResponse(
    @SerializedName("Airport") val airport: Any?,
    @SerializedName("Airports") val airports: List<AirportSearchResponse>?,
    @SerializedName("Alias") val alias: String,
    @SerializedName("City") val city: String,
    @SerializedName("CityCode") val cityCode: String,
    @SerializedName("Code") val code: String,
    @SerializedName("Country") val country: String,
    @SerializedName("Data") val data: String
)
