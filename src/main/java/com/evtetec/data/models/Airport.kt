package com.evtetec.data.models

/**
 * Every field is non-null, so each instance always carries a name and coordinates.
 */
data class Airport(
    val Code: String,
    val Distance: Double,
    val Latitude: Double,
    val Longitude: Double,
    val Name: Name,
    val RadiusFoundOn: Double
)
