/*
 * Gson model of an airport reference record. Every field is nullable, so any field the JSON leaves
 * out, the coordinates included, reads as null.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class AirportReferenceResponse(
    @SerializedName("Code") val code: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Country") val country: String?,
    @SerializedName("CountryCode") val countryCode: String?,
    @SerializedName("City") val city: String?,
    @SerializedName("CityCode") val cityCode: String?,
    @SerializedName("Latitude") val latitude: Double?,
    @SerializedName("Longitude") val longitude: Double?,
    @SerializedName("Alias") val alias: String?
)
