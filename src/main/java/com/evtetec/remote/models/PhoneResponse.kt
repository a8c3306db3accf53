/*
 * Phone number split into country code, numeric code and number, each a nullable string.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class PhoneResponse(
    @SerializedName("CountryCode")
    val countryCode: String?,
    @SerializedName("NumericCode")
    val numericCode: String?,
    @SerializedName("Number")
    val number: String?
)
