/*
 * Gson model summarising a direction's airports, board changes and journey duration range, with
 * times and durations kept as unparsed strings.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class DirectionX(@SerializedName("ArrivalAirport") val arrivalAirport: String,
					  @SerializedName("ArrivalTimes") val arrivalTimes: List<String>,
					  @SerializedName("BoardChange") val boardChange: Int,
					  @SerializedName("DepartureAirport") val departureAirport: String,
					  @SerializedName("DepartureTimes") val departureTimes: List<String>,
					  @SerializedName("JourneyDurationMax") val journeyDurationMax: String,
					  @SerializedName("JourneyDurationMin") val journeyDurationMin: String)
