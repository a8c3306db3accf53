package com.evtetec.data.models

/**
 * Nests cities under one code; every name and list is non-null.
 */
data class Country(
        val Cities: List<City>,
        val Code: String,
        val NameDe: String,
        val NameEn: String,
        val NameRu: String,
        val NameUa: String
)
