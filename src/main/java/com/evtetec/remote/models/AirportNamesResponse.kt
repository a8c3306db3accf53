/*
 * Gson model of an airport name search: the result array and its Count field.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class AirportNamesResponse(
    @SerializedName("Array") val array: List<ArraySearchResultResponse>,
    @SerializedName("Count") val count: Int
)
