/*
 * Gson model pairing a departure and an arrival with a date string for one direction.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class DirectionXX(@SerializedName("Arrival") val arrival: Arrival,
					   @SerializedName("Date") val date: String,
					   @SerializedName("Departure") val departure: Departure)
