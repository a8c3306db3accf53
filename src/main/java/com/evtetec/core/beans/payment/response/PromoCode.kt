/*
 * Describes one promo code from a payment response, with each property bound by Gson through its
 * @SerializedName key.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so the Boolean? flags disabled, shouldDisplay and discardable can be
 * null as well as true or false.
 */
data class PromoCode(
    @SerializedName("Code")
    val code: String?,
    @SerializedName("Group")
    val group: String?,
    @SerializedName("UsedAmount")
    val usedAmount: Double?,
    @SerializedName("Index")
    val index: Int?,
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("Disabled")
    val disabled: Boolean?,
    @SerializedName("ShouldDisplay")
    val shouldDisplay: Boolean?,
    @SerializedName("Discardable")
    val discardable: Boolean?,
    @SerializedName("Violations")
    val violations: List<String>?
)
