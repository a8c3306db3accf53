package com.evtetec.cache.models

import java.util.UUID

/**
 * Omitting id or timestamp yields a new random id and the current time.
 */
data class CityCacheEntity(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val code: String,
    val cityCode: String? = null,
    val country: String = "",
    val timestamp: Long = System.currentTimeMillis()
)
