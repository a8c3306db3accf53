package com.evtetec.domain.models.main

/**
 * Данные о сегменте
 */
data class FlightSegmentDomain(
    val id: String,
    val fromCity: String?,
    val fromCode: String?, // Код аэропорта вылета
    val toCity: String?,
    val toCode: String?, // Код аэропорта прилета
    val date: String?         // Дата
)
