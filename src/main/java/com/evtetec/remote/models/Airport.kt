/*
 * Gson model of one found airport: its code, distance, coordinates, a Name object and the
 * RadiusFoundOn value.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class Airport(
    @SerializedName("Code") val code: String,
    @SerializedName("Distance") val distance: Double,
    @SerializedName("Latitude") val latitude: Double,
    @SerializedName("Longitude") val longitude: Double,
    @SerializedName("Name") val name: Name,
    @SerializedName("RadiusFoundOn") val radiusFoundOn: Double
)
