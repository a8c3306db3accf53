/*
 * Immutable holder for flight search details, with equality and copy generated by the data class.
 */
package com.evtetec.android.analytic.galvenor

data class BaseFlightsParams(
    val className: String,
    val cityFrom: String,
    val cityTo: String,
    val numberOfPassengers: Int,
    val searchResultsUrl: String,
    val weekDayFrom: String,
    val ticketType: String
)
