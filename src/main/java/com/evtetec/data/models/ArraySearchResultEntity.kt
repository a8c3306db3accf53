/*
 * One search result with required text fields, an untyped airport value and a nullable airport
 * list.
 */
package com.evtetec.data.models

data class ArraySearchResultEntity(
    val airport: Any?,
    val airports: List<AirportSearchEntity>?,
    val alias: String,
    val city: String,
    val cityCode: String,
    val code: String,
    val country: String,
    val data: String
)
