/*
 * Four non-null name strings; unlike the other models, each must be supplied.
 */
package com.evtetec.data.models

data class Name(
    val nameDe: String,
    val nameEn: String,
    val nameRu: String,
    val nameUa: String
)
