/*
 * Immutable airport record with code, coordinates, name, distance and radiusFoundOn.
 */
package com.evtetec.domain.models.main

data class Airport(
    val code: String,
    val distance: Double,
    val latitude: Double,
    val longitude: Double,
    val name: Name,
    val radiusFoundOn: Double
)
