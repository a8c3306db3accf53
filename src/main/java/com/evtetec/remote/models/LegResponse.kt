/*
 * Describes one flight leg read by Gson, with baggage and fare family parsed into their own
 * response types and all dates and durations kept as raw strings.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? or List<Any>? (durationOfChange, stopList, debug) receive Gson's generic maps,
 * lists and primitives, and stops is read as its own number rather than counted from stopList.
 */
data class LegResponse(
    @SerializedName("Class") val seatClass: String?,
    @SerializedName("ReservationType") val reservationType: String?,
    @SerializedName("FlightNumber") val flightNumber: String?,
    @SerializedName("FlightDuration") val flightDuration: String?,
    @SerializedName("DepartureDate") val departureDate: String?,
    @SerializedName("ArrivalDate") val arrivalDate: String?,
    @SerializedName("Id") val id: String?,
    @SerializedName("DurationOfChange") val durationOfChange: Any?,
    @SerializedName("Carrier") val carrier: String?,
    @SerializedName("Plane") val plane: String?,
    @SerializedName("Stops") val stops: Int?,
    @SerializedName("StopList") val stopList: List<Any>?,
    @SerializedName("Baggage") val baggage: BaggageResponse?,
    @SerializedName("AdditionalInformations") val additionalInformations: List<String>?,
    @SerializedName("FareFamily") val fareFamily: FareFamilyResponse?,
    @SerializedName("Debug") val debug: Any?
)
