/*
 * Pairs a nullable carrier code with a nullable name.
 */
package com.evtetec.data.models

data class CarrierEntity(
    val code: String?,
    val name: String?,
)
