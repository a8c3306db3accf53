/*
 * Gson-parsed baggage allowance: a weight with its unit, an item count and a quantity-and-weight
 * type label.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * weightArr alone is non-nullable, and its elements stay untyped as Any.
 */
data class BaggageDetailsResponse(
    @SerializedName("QuantityAndWeightType") val quantityAndWeightType: String?,
    @SerializedName("Weight") val weight: Double?,
    @SerializedName("WeightMeasureUnit") val weightMeasureUnit: String?,
    @SerializedName("Quantity") val quantity: Int?,
    @SerializedName("WeightArr") val weightArr: List<Any>
)
