/*
 * Airport keyed by code; city, cityCode and country default to null, so only code is required.
 */
package com.evtetec.domain.models.main

data class AirportDomain(
    val code: String,
    val city: String? = null,
    val cityCode: String? = null,
    val country: String? = null
)
