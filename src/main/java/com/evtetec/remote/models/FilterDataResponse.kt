/*
 * Gson model of filter data: two optional flags plus a nullable list of per-direction filter
 * responses.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class FilterDataResponse(
    @SerializedName("Baggage")
    val baggage: Boolean?,
    @SerializedName("Lowcost")
    val lowcost: Boolean?,
    @SerializedName("Directions")
    val directions: List<FilterDirectionResponse>?
)
