/*
 * Holds departure and arrival codes and terminals read from JSON; any absent key leaves that
 * property null.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class PointResponse(
    @SerializedName("ArrivalCode")
    val arrivalCode: String?,
    @SerializedName("DepartureCode")
    val departureCode: String?,
    @SerializedName("DepartureTerminal")
    val departureTerminal: String?,
    @SerializedName("ArrivalTerminal")
    val arrivalTerminal: String?
)
