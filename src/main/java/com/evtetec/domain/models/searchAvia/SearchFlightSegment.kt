package com.evtetec.domain.models.searchAvia

import java.util.UUID

/**
 * Модель сегмента полета
 * 
 * Представляет один сегмент маршрута (от А до Б)
 * 
 * @property departureAirport - аэропорт отправления
 * @property arrivalAirport - аэропорт прибытия
 * @property date - дата вылета
 * @property returnDate - дата возврата (для обратного билета в сегменте)
 */
data class SearchFlightSegment(
    val id: String = UUID.randomUUID().toString(),
    val arrivalAirport: City,
    val departureAirport: City,
    val date: Long,              // timestamp даты вылета
    val returnDate: Long? = null // timestamp даты возврата (если обратный рейс)
) {
    /**
     * Есть ли у сегмента дата возврата (туда и обратно)
     */
    fun isRoundTrip(): Boolean = returnDate != null
}
