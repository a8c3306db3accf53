/*
 * Holds nullable reference fields for one airport: code, name, country and city with their codes,
 * coordinates, alias.
 */
package com.evtetec.data.models

data class AirportReferenceEntity(
    val code: String?,
    val name: String?,
    val country: String?,
    val countryCode: String?,
    val city: String?,
    val cityCode: String?,
    val latitude: Double?,
    val longitude: Double?,
    val alias: String?
)
