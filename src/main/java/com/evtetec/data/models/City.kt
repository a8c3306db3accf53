/*
 * Describes one city: its code, latitude and longitude, its airports and four name variants.
 */
package com.evtetec.data.models

data class City(
        val airports: List<Airport>,
        val city: String,
        val latitude: Double,
        val longitude: Double,
        val nameDe: String,
        val nameEn: String,
        val nameRu: String,
        val nameUa: String
)
