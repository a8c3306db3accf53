/*
 * Top of the country, city and airport nesting read from JSON, with a code and four name fields.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("Cities") val cities: List<City>,
    @SerializedName("Code") val code: String,
    @SerializedName("NameDe") val nameDe: String,
    @SerializedName("NameEn") val nameEn: String,
    @SerializedName("NameRu") val nameRu: String,
    @SerializedName("NameUa") val nameUa: String
)
