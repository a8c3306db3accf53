/*
 * Carries one calendar fare as nullable fields: route, leave date, departure, arrival and creation
 * times, En and Ru place names, and an Int price.
 */
package com.evtetec.data.models

data class CalendarFareEntity(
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
    val route: String?,
)
