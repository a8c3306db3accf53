/*
 * Wraps one BaggageDetails in the nullable adt field, so it may hold none.
 */
package com.evtetec.domain.models.payment

data class Baggage(
    val adt: BaggageDetails?
)
