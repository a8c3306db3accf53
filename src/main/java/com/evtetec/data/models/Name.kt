package com.evtetec.data.models

/**
 * Unlike the other models, all four names are non-null, so each must be supplied.
 */
data class Name(
    val NameDe: String,
    val NameEn: String,
    val NameRu: String,
    val NameUa: String
)
