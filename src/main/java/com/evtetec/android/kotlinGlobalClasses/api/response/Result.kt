/*
 * Wraps the list of Family entries carried by the response model.
 */
package com.evtetec.android.kotlinGlobalClasses.api.response

data class Result(
    val family: List<Family>
)
