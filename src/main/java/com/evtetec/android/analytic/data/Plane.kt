/*
 * Holds a code and a name that Gson reads from the JSON keys "Code" and "Name".
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class Plane(
    @SerializedName("Code")
    val code: String,
    @SerializedName("Name")
    val name: String
)
