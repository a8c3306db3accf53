package com.evtetec.domain.models.main

/**
 * Equality compares the whole Airports list, so nested Airport fields all count.
 */
data class City(
    val Airports: List<Airport>,
    val City: String,
    val Latitude: Double,
    val Longitude: Double,
    val NameDe: String,
    val NameEn: String,
    val NameRu: String,
    val NameUa: String
)
