/*
 * Holds one flight leg of an itinerary as Gson reads it from JSON, with each property bound to a
 * capitalized key by its SerializedName. Dates, durations and flight numbers stay as raw strings,
 * so any parsing or arithmetic on them happens in the code that reads this class.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

/**
 * The debug value and the stopList elements are typed Any, so Gson fills them with its generic
 * maps, lists, strings or doubles rather than typed objects.
 */
data class Leg(
    @SerializedName("AdditionalInformations")
    val additionalInformations: List<String>,
    @SerializedName("ArrivalDate")
    val arrivalDate: String,
    @SerializedName("Baggage")
    val baggage: Baggage,
    @SerializedName("Carrier")
    val carrier: String,
    @SerializedName("Class")
    val classX: String,
    @SerializedName("Debug")
    val debug: Any,
    @SerializedName("DepartureDate")
    val departureDate: String,
    @SerializedName("DurationOfChange")
    val durationOfChange: String,
    @SerializedName("FareFamily")
    val fareFamily: FareFamily,
    @SerializedName("FlightDuration")
    val flightDuration: String,
    @SerializedName("FlightNumber")
    val flightNumber: String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("Plane")
    val plane: String,
    @SerializedName("ReservationType")
    val reservationType: String,
    @SerializedName("StopList")
    val stopList: List<Any>,
    @SerializedName("Stops")
    val stops: Int
)
