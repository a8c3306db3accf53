/*
 * Holds a region's codes and names, with nameEn beside name, read from JSON.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("CityCode")
    val cityCode: String,
    @SerializedName("Code")
    val code: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("NameEn")
    val nameEn: String
)
