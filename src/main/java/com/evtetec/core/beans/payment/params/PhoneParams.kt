/*
 * Phone number parts, each nullable, with capitalized JSON keys for Gson and Parcelable support
 * generated by Parcelize.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneParams(
    @SerializedName("CountryCode")
    val countryCode: String?,
    @SerializedName("Number")
    val number: String?,
    @SerializedName("NumericCode")
    val numericCode: String?
) : Parcelable
