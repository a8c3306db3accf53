package com.evtetec.data.models

import java.util.UUID

/**
 * Сущность города
 */
data class CityEntity(
    val id: String = UUID.randomUUID().toString(),
    
    /**
     * Полное название города (например, "Москва" или "Moscow")
     */
    val name: String,
    
    /**
     * Код города или аэропорта/вокзала/станции (например, "MOW", "SVO")
     */
    val code: String,
    
    /**
     * Код города (если текущий код - это не код города)
     * Например: для SVO код города MOW
     */
    val cityCode: String? = null,
    
    /**
     * Страна города (например, "RU")
     */
    val country: String = "",
    
    /**
     * Время создания записи в миллисекундах
     */
    val timestamp: Long = System.currentTimeMillis()
)
