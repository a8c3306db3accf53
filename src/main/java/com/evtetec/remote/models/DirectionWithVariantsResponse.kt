/*
 * Gson maps JSON with Points, Variants and PlatingCarrier keys onto this nullable, partly untyped
 * direction.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class DirectionWithVariantsResponse(
    @SerializedName("Points")
    val points: List<PointResponse>?,
    @SerializedName("Variants")
    val variants: List<VariantResponse>?,
    @SerializedName("PlatingCarrier")
    val platingCarrier: Any?
)
