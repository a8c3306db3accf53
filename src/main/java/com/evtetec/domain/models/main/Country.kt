package com.evtetec.domain.models.main

/**
 * Holds a country's code, its cities, and its name in four languages.
 */
data class Country(
    val Cities: List<City>,
    val Code: String,
    val NameDe: String,
    val NameEn: String,
    val NameRu: String,
    val NameUa: String
)
