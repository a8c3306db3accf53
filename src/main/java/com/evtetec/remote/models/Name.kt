/*
 * Gson fills four name strings from their matching JSON keys.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Though declared non-null, a field can still be null if its key is absent, since Gson bypasses
 * Kotlin's null checks.
 */
data class Name(
    @SerializedName("NameDe")
    val nameDe: String,
    @SerializedName("NameEn")
    val nameEn: String,
    @SerializedName("NameRu")
    val nameRu: String,
    @SerializedName("NameUa")
    val nameUa: String
)
