package com.evtetec.domain.models.main

/**
 * Has the same four name fields as Country, but no code or cities.
 */
data class Name(
    val NameDe: String,
    val NameEn: String,
    val NameRu: String,
    val NameUa: String
)
