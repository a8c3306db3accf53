/*
 * Room row for one cached order, with number, type, dates, status, route and price.
 */
package com.evtetec.cache.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * orderId is the only non-null column; every other field may be null.
 */
@Entity(tableName = "orders")
data class OrderCacheEntity(
    @PrimaryKey val orderId: String,
    val orderNumber: String?,
    val orderType: String?,
    val dateCreated: String?,
    val dateUpdated: String?,
    val status: String?,
    val route: String?,
    val firstDate: String?,
    val lastDate: String?,
    val priceCurrency: String?,
    val isChangeIndicatorActive: Boolean?,
    val price: Double?
)
