/*
 * Pairs a code and type with their Data details.
 */
package com.evtetec.android.kotlinGlobalClasses.api.response

data class Family(
    val code: String,
    val type: String,
    val data: Data
)
