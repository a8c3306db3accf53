package com.evtetec.domain.models.searchAvia

import java.util.UUID

/**
 * Модель города/аэропорта для поиска
 * 
 * Представляет город или аэропорт, который можно выбрать
 * в качестве пункта отправления или прибытия
 * 
 * @property id - уникальный идентификатор
 * @property name - название города
 * @property code - код аэропорта
 * @property cityCode - код города
 * @property country - страна
 * @property timestamp - время создания
 */
data class City(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val code: String,
    val cityCode: String? = null,
    val country: String = "",     // Страна
    val timestamp: Long = System.currentTimeMillis()
) {
}
