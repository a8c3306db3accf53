/*
 * Holds one direction's filter bounds as read by Gson from JSON, each property taking the value of
 * the key named in its SerializedName annotation.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves it null.
 */
data class FilterDirectionResponse(
    @SerializedName("BoardChange") val boardChange: Int?,
    @SerializedName("DepartureAirport") val departureAirport: String?,
    @SerializedName("ArrivalAirport") val arrivalAirport: String?,
    @SerializedName("DepartureTimes") val departureTimes: List<String>?,
    @SerializedName("ArrivalTimes") val arrivalTimes: List<String>?,
    @SerializedName("JourneyDurationMin") val journeyDurationMin: String?,
    @SerializedName("JourneyDurationMax") val journeyDurationMax: String?
)
