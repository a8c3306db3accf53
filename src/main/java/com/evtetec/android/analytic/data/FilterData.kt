/*
 * Holds baggage and low-cost flags plus a DirectionX list, mapped from capitalized JSON keys by
 * Gson.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class FilterData(
    @SerializedName("Baggage")
    val baggage: Boolean,
    @SerializedName("Directions")
    val directions: List<DirectionX>,
    @SerializedName("Lowcost")
    val lowcost: Boolean
)
