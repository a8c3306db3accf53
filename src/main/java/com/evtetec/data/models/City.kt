package com.evtetec.data.models

/**
 * All properties are non-null, so every name and coordinate must be supplied.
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
