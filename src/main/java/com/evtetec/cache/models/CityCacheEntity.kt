/*
 * Room table of cities whose primary key is code, not id. The id defaults to a random UUID and the
 * timestamp to the current time.
 */
package com.evtetec.cache.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "cities")
data class CityCacheEntity(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    @PrimaryKey val code: String,
    val cityCode: String? = null,
    val country: String = "",
    val timestamp: Long = System.currentTimeMillis()
)
