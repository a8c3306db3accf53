/*
 * A pair of airport code and name in the data layer.
 */
package com.evtetec.data.models

data class AirportSearchEntity(
    val code: String,
    val name: String
)
