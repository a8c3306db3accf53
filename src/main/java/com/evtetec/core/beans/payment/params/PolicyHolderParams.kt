/*
 * Policy holder identity data, serialized by Gson under capitalized keys and parceled via
 * Parcelize, nesting a PhoneParams for contact.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so any may be missing.
 */
@Parcelize
data class PolicyHolderParams(

    @SerializedName("BirthDate")
    val birthDate : String?,
    @SerializedName("FirstName")
    val firstName : String?,
    @SerializedName("LastName")
    val lastName : String?,
    @SerializedName("PassportNumber")
    val passportNumber : String?,
    @SerializedName("Citizenship")
    val citizenship : String?,
    @SerializedName("Phone")
    val phone : PhoneParams?
) : Parcelable
