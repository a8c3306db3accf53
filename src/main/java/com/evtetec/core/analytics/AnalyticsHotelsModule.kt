/*
 * Keeps process-wide mutable maps for hotel analytics parameters, one map per parameter, shared
 * through the singleton without any synchronization.
 */
package com.evtetec.core.analytics

object AnalyticsHotelsModule {
    // Общие параметры дла отелей

    val hotel: MutableMap<String, Any> = mutableMapOf()

    val city: MutableMap<String, Any> = mutableMapOf()

    val departure_date1: MutableMap<String, Any> = mutableMapOf()

    val departure_date2: MutableMap<String, Any> = mutableMapOf()

    val days_before: MutableMap<String, Any> = mutableMapOf()

    val search_results_quantity: MutableMap<String, Any> = mutableMapOf()

    val revenue: MutableMap<String, Any> = mutableMapOf()

}
