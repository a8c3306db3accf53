/*
 * Gson model for a customer record, mapping the JSON keys ClientId, Code, Tag and Type onto string
 * properties.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class Customer(@SerializedName("ClientId") val clientId: String,
                    @SerializedName("Code") val code: String,
                    @SerializedName("Tag") val tag: String,
                    @SerializedName("Type") val type: String)
