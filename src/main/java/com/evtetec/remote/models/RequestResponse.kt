/*
 * Gson-mapped request with passenger counts, seat class, customer, directions and travel timing.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key Class maps to seatClass because class is a Kotlin keyword; every field is nullable,
 * so absent keys stay null.
 */
data class RequestResponse(
    @SerializedName("Id") val id: String?,
    @SerializedName("SynonymId") val synonymId: String?,
    @SerializedName("CreateTime") val createTime: String?,
    @SerializedName("ADTCount") val adtCount: Int?,
    @SerializedName("CNNCount") val cnnCount: Int?,
    @SerializedName("INFCount") val infCount: Int?,
    @SerializedName("Class") val seatClass: String?,
    @SerializedName("Customer") val customer: CustomerResponse?,
    @SerializedName("Directions") val directions: List<DirectionResponse>?,
    @SerializedName("TimeToTravel") val timeToTravel: Int?,
    @SerializedName("TravelDuration") val travelDuration: Int?
)
