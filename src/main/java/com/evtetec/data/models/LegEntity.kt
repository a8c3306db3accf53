/*
 * One flight leg's dates, carrier, stops, baggage and fare family. Fields typed Any? accept values
 * of any type, so readers must check the type before use.
 */
package com.evtetec.data.models

data class LegEntity(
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
    val baggage: BaggageEntity?,
    val additionalInformations: List<String>?,
    val fareFamily: FareFamilyEntity?,
    val debug: Any?
)
