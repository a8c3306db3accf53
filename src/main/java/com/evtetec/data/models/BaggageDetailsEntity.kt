/*
 * Holds nullable baggage allowance details: weight with its unit, quantity and a weightArr list.
 */
package com.evtetec.data.models

data class BaggageDetailsEntity(
    val quantityAndWeightType: String?,
    val weight: Double?,
    val weightMeasureUnit: String?,
    val quantity: Int?,
    val weightArr: List<Any?>?,
)
