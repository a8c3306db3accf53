/*
 * Holds an airport's code, country and city; every field may be null.
 */
package com.evtetec.data.models

data class AirportEntity(
    val code: String?,
    val country: String?,
    val city: String?
)
