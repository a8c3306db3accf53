/*
 * Holds the name and short text nested inside each Family.
 */
package com.evtetec.android.kotlinGlobalClasses.api.response

data class Data(
    val name: String,
    val shortText: String
)
