/*
 * Describes an airport by name, alias, city, country and coordinates, as Gson reads it from a JSON
 * object whose PascalCase keys each map to one property.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class Airport(
    @SerializedName("Alias")
    val alias: String,
    @SerializedName("City")
    val city: String,
    @SerializedName("CityCode")
    val cityCode: String,
    @SerializedName("Code")
    val code: String,
    @SerializedName("Country")
    val country: String,
    @SerializedName("CountryCode")
    val countryCode: String,
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Longitude")
    val longitude: Double,
    @SerializedName("Name")
    val name: String
)
