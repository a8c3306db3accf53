/*
 * Wraps a nullable list of CalendarFareDomain, so callers must handle null before iterating.
 */
package com.evtetec.domain.models.main

data class BestFaresDomain(
    val fares: List<CalendarFareDomain>?
)
