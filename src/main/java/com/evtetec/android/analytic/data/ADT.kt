/*
 * Holds quantity and weight data that Gson reads from a JSON object whose PascalCase keys each map
 * to one property.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

/**
 * The two Any-typed fields keep whatever generic value Gson builds from the JSON.
 */
data class ADT(
    @SerializedName("Quantity")
    val quantity: Int,
    @SerializedName("QuantityAndWeightType")
    val quantityAndWeightType: String,
    @SerializedName("Weight")
    val weight: Double,
    @SerializedName("WeightArr")
    val weightArr: List<Any>,
    @SerializedName("WeightMeasureUnit")
    val weightMeasureUnit: Any
)
