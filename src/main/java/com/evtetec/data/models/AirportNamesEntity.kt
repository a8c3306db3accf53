/*
 * Pairs a list of search results with a count stored alongside it.
 */
package com.evtetec.data.models

data class AirportNamesEntity(
    val array: List<ArraySearchResultEntity>,
    val count: Int
)
