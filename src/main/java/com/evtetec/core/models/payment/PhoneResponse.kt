/*
 * Gson maps the JSON keys CountryCode, NumericCode and Number onto these nullable fields.
 */
package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

data class PhoneResponse(
    @SerializedName("CountryCode")
    val countryCode: String?,

    @SerializedName("NumericCode")
    val numericCode: String?,

    @SerializedName("Number")
    val number: String?
)
