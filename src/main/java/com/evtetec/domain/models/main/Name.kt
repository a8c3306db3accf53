/*
 * Holds the same four name strings that Country carries beside its code.
 */
package com.evtetec.domain.models.main

data class Name(
    val nameDe: String,
    val nameEn: String,
    val nameRu: String,
    val nameUa: String
)
