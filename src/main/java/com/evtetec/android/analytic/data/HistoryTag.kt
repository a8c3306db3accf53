/*
 * Holds two point strings and a language, mapped from capitalized JSON keys by Gson.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class HistoryTag(
    @SerializedName("Language")
    val language: String,
    @SerializedName("Point1")
    val point1: String,
    @SerializedName("Point2")
    val point2: String
)
