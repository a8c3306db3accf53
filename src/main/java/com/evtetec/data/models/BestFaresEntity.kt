/*
 * Pairs a nullable list of CalendarFareEntity with an untyped, nullable error value.
 */
package com.evtetec.data.models

data class BestFaresEntity(
    val error: Any?,
    val fares: List<CalendarFareEntity>?,
)
