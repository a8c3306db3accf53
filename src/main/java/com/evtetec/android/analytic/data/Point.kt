/*
 * Holds the arrival and departure codes and terminals for a route point, read from JSON.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

/**
 * The departureCode is typed Any, unlike arrivalCode, so callers must check its runtime type.
 */
data class Point(
    @SerializedName("ArrivalCode")
    val arrivalCode: String,
    @SerializedName("ArrivalTerminal")
    val arrivalTerminal: String,
    @SerializedName("DepartureCode")
    val departureCode: Any,
    @SerializedName("DepartureTerminal")
    val departureTerminal: String
)
