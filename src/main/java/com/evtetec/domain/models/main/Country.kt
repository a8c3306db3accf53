/*
 * Holds a country's code, its list of City entries and four name strings.
 */
package com.evtetec.domain.models.main

data class Country(
    val cities: List<City>,
    val code: String,
    val nameDe: String,
    val nameEn: String,
    val nameRu: String,
    val nameUa: String
)
