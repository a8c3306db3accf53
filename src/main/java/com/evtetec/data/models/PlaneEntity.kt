/*
 * Pairs a nullable code with a nullable name, compared by value.
 */
package com.evtetec.data.models

data class PlaneEntity(
    val code: String?,
    val name: String?
)
