/*
 * Groups customer identifiers; every field is a nullable string.
 */
package com.evtetec.data.models

data class CustomerEntity(
    val type: String?,
    val code: String?,
    val tag: String?,
    val clientId: String?
)
