/*
 * Holds one variant's "Amount" value, which is null when the key is missing.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class PricingAncillaryVariants(
    @SerializedName("Amount")
    val amount: Double?
)
