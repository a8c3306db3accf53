package com.evtetec.domain.models.searchAvia

import java.util.UUID

/**
 * Параметры поиска авиабилетов
 * 
 * @property segments - список сегментов полета
 * @property adultCount - количество взрослых
 * @property childCount - количество детей
 * @property infantCount - количество младенцев
 * @property travelClass - класс обслуживания
 */
data class SearchAviaParams(
    val id: String = UUID.randomUUID().toString(),
    val segments: List<SearchFlightSegment>,
    val adultCount: Int,
    val childCount: Int,
    val infantCount: Int,
    val travelClass: SearchTravelClass,
    val timestamp: Long = System.currentTimeMillis()
) {
}
