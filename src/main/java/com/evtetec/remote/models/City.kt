/*
 * Describes one city from JSON: its airports, its coordinates as Double, and four name fields
 * keyed NameDe to NameUa.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Each City sits in the Cities list of a Country.
 */
data class City(
    @SerializedName("Airports") val airports: List<Airport>,
    @SerializedName("City") val city: String,
    @SerializedName("Latitude") val latitude: Double,
    @SerializedName("Longitude") val longitude: Double,
    @SerializedName("NameDe") val nameDe: String,
    @SerializedName("NameEn") val nameEn: String,
    @SerializedName("NameRu") val nameRu: String,
    @SerializedName("NameUa") val nameUa: String

)
