/*
 * Gson-mapped processing variant, with its pricing variants nested as a list.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so absent JSON keys become null.
 */
data class ProcessingVariantResponse(
    @SerializedName("Name") val name: String?,
    @SerializedName("Method") val method: String?,
    @SerializedName("TimeLimit") val timeLimit: String?,
    @SerializedName("Debug") val debug: String?,
    @SerializedName("Sort") val sort: Int?,
    @SerializedName("PricingVariants") val pricingVariants: List<PricingVariantResponse>?
)
