/*
 * City with its code, coordinates, nested Airport list, and names suffixed De, En, Ru and Ua.
 */
package com.evtetec.domain.models.main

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
