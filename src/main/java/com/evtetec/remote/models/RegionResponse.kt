/*
 * Region entry read by Gson, with local and English names and a city code.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class RegionResponse(
    @SerializedName("Code") val code: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("NameEn") val nameEn: String?,
    @SerializedName("CityCode") val cityCode: String?
)
