/*
 * Holds an airport's codes, names, country, city and coordinates; every field is nullable, so
 * callers must handle absent values.
 */
package com.evtetec.domain.models.payment

data class AirportReference(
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
