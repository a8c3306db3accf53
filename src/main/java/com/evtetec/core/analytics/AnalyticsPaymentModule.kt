/*
 * Keeps one mutable map per payment analytics parameter in a singleton. Values written by one
 * caller stay visible to later callers until removed. The maps are not synchronized.
 */
package com.evtetec.core.analytics

object AnalyticsPaymentModule {
    // common parameters
    val paymentMethod: MutableMap<String, Any> = mutableMapOf()
    /**
     * Values are typed Any, so each caller picks the value type stored under a key.
     */
    val revenue: MutableMap<String, Any> = mutableMapOf()
    val orderNumber: MutableMap<String, Any> = mutableMapOf()
    val context: MutableMap<String, Any> = mutableMapOf()
    val cancellationInsurance: MutableMap<String, Any> = mutableMapOf()
    val durationInsurance: MutableMap<String, Any> = mutableMapOf()
    val travelInsurance: MutableMap<String, Any> = mutableMapOf()
    val checkin: MutableMap<String, Any> = mutableMapOf()
    val error: MutableMap<String, Any> = mutableMapOf()
    val isFirstCart: MutableMap<String, Any> = mutableMapOf()
    val orderType: MutableMap<String, Any> = mutableMapOf()
}
