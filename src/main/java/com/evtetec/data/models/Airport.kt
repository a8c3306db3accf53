/*
 * Immutable airport record; every field is non-null, so construction needs all six values.
 */
package com.evtetec.data.models

data class Airport(
    val code: String,
    val distance: Double,
    val latitude: Double,
    val longitude: Double,
    val name: Name,
    val radiusFoundOn: Double
)
