/*
 * Groups a country's cities under its code, with four name variants.
 */
package com.evtetec.data.models

data class Country(
        val cities: List<City>,
        val code: String,
        val nameDe: String,
        val nameEn: String,
        val nameRu: String,
        val nameUa: String
)
