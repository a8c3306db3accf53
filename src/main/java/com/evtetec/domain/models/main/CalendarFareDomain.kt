/*
 * One fare with its route, date and times, paired En and Ru place names and priceRUB; every field
 * is nullable with no default.
 */
package com.evtetec.domain.models.main

data class CalendarFareDomain(
    val arriveTime: String?,
    val cityFromEn: String?,
    val cityFromRu: String?,
    val cityToEn: String?,
    val cityToRu: String?,
    val countryFromEn: String?,
    val countryFromRu: String?,
    val creationTime: String?,
    val dateLeave: String?,
    val departureTime: String?,
    val priceRUB: Int?,
    val route: String?
)
