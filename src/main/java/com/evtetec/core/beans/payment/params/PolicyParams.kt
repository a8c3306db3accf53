/*
 * Groups an insured party, a policy holder, and the chosen rate and package name into one
 * Parcelable object serialized by Gson.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PolicyParams(
    @SerializedName("Insured")
    val insured: InsuredParams?,
    @SerializedName("PolicyHolder")
    val policyHolder: PolicyHolderParams?,

    @SerializedName("ChoosenRate")
    val choosenRate: String?,
    @SerializedName("ChoosenPackageName")
    val choosenPackageName: String?
): Parcelable
