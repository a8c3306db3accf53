/*
 * Gson fills this fare record from the JSON keys named in SerializedName. City and country names
 * come in English and Russian forms, and times and dates stay as unparsed strings.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * priceRUB is the only numeric field, an Int; every other field is a String.
 */
data class Fare(
    @SerializedName("ArriveTime")
    val arriveTime: String,
    @SerializedName("CityFromEn")
    val cityFromEn: String,
    @SerializedName("CityFromRu")
    val cityFromRu: String,
    @SerializedName("CityToEn")
    val cityToEn: String,
    @SerializedName("CityToRu")
    val cityToRu: String,
    @SerializedName("CountryFromEn")
    val countryFromEn: String,
    @SerializedName("CountryFromRu")
    val countryFromRu: String,
    @SerializedName("CreationTime")
    val creationTime: String,
    @SerializedName("DateLeave")
    val dateLeave: String,
    @SerializedName("DepartureTime")
    val departureTime: String,
    @SerializedName("PriceRUB")
    val priceRUB: Int,
    @SerializedName("Route")
    val route: String
)
