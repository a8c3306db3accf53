/*
 * Describes one direction: a date kept as a raw string plus departure and arrival AirportResponse
 * objects, all nullable.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class DirectionResponse(
    @SerializedName("Date")
    val date: String?,
    @SerializedName("Departure")
    val departure: AirportResponse?,
    @SerializedName("Arrival")
    val arrival: AirportResponse?
)
