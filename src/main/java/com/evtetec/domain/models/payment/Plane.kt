/*
 * Pairs a nullable code with a nullable name, and equality compares both.
 */
package com.evtetec.domain.models.payment

data class Plane(
    val code: String?,
    val name: String?,
)
