/*
 * Groups one flight leg's details as a data class, which gives it value equality, copy and
 * component functions.
 */
package com.evtetec.domain.models.payment

/**
 * Every property is nullable, so callers must handle absent values.
 */
data class Leg(
    val seatClass: String?,
    val reservationType: String?,
    val flightNumber: String?,
    val flightDuration: String?,
    val departureDate: String?,
    val arrivalDate: String?,
    val id: String?,
    val durationOfChange: Any?,
    val carrier: String?,
    val plane: String?,
    val stops: Int?,
    val stopList: List<Any?>?,
    val baggage: Baggage?,
    val additionalInformations: List<String?>?,
    val fareFamily: FareFamily?,
    val debug: Any?
)
