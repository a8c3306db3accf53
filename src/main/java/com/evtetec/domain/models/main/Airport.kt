package com.evtetec.domain.models.main

/**
 * Equality and hashCode cover every field, so one Code with different Distance values gives
 * unequal objects.
 */
data class Airport(
    val Code: String,
    val Distance: Double,
    val Latitude: Double,
    val Longitude: Double,
    val Name: Name,
    val RadiusFoundOn: Double
)
