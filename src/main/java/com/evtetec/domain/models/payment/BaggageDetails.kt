/*
 * Describes baggage by weight, unit and quantity; weightArr elements are untyped and may be null.
 */
package com.evtetec.domain.models.payment

data class BaggageDetails(
    val quantityAndWeightType: String?,
    val weight: Double?,
    val weightMeasureUnit: String?,
    val quantity: Int?,
    val weightArr: List<Any?>?
)
