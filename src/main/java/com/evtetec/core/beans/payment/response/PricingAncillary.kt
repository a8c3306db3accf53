/*
 * Gson fills variants from the "Variants" JSON array, and leaves it null when that key is absent.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class PricingAncillary(
    @SerializedName("Variants")
    val variants: List<PricingAncillaryVariants>?
)
