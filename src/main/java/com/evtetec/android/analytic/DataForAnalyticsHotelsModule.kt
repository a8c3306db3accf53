/*
 * Assembles hotel-flow analytics events from the parameter maps kept in AnalyticsHotelsModule and
 * passes each to SessionManager.sendAppMetricaAnalytics. Both properties and every send method
 * build a new map at call time, so they report whatever the module maps hold at that moment and
 * never modify them. The send methods differ only in which module maps they merge and in the event
 * name, screenName and eventType they attach; only the pay click adds revenue.
 */
package com.evtetec.android.analytic

import com.evtetec.android.common.utils.SessionManager
import com.evtetec.core.analytics.AnalyticsHotelsModule

object DataForAnalyticsHotelsModule {

    /**
     * Recomputed on every read, not cached, so two reads can differ if the module maps changed in
     * between; holds the city, days_before, both departure dates and hotel entries.
     */
    val shortParams: Map<String, Any>
        get() =
            mutableMapOf<String, Any>().apply {
                putAll(AnalyticsHotelsModule.city)
                putAll(AnalyticsHotelsModule.days_before)
                putAll(AnalyticsHotelsModule.departure_date1)
                putAll(AnalyticsHotelsModule.departure_date2)
                putAll(AnalyticsHotelsModule.hotel)
            }

    /**
     * Same as shortParams plus the revenue entries; revenue is merged last, so it replaces any
     * equal key from the earlier maps.
     */
    val fullParams: Map<String, Any>
        get() =
            mutableMapOf<String, Any>().apply {
                putAll(AnalyticsHotelsModule.city)
                putAll(AnalyticsHotelsModule.days_before)
                putAll(AnalyticsHotelsModule.departure_date1)
                putAll(AnalyticsHotelsModule.departure_date2)
                putAll(AnalyticsHotelsModule.hotel)
                putAll(AnalyticsHotelsModule.revenue)
            }

    fun sendMainHotelsClick() {
        // Maps are merged in order, so a key found in several module maps keeps the later value;
        // screenName and eventType are put after the merges and override any such key coming from
        // the module.
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Отели. Клик на Найти",
            mutableMapOf<String, Any>().apply {
                putAll(AnalyticsHotelsModule.city)
                putAll(AnalyticsHotelsModule.days_before)
                putAll(AnalyticsHotelsModule.departure_date1)
                putAll(AnalyticsHotelsModule.departure_date2)
                put("screenName", "MainHotels")
                put("eventType", "interaction")
            } as HashMap<String, Any>
        )
    }

    fun sendHotelsSearchResultOpen() {
        SessionManager.sendAppMetricaAnalytics(
            "Отели. Результаты поиска",
            mutableMapOf<String, Any>().apply {
                putAll(AnalyticsHotelsModule.city)
                putAll(AnalyticsHotelsModule.days_before)
                putAll(AnalyticsHotelsModule.departure_date1)
                putAll(AnalyticsHotelsModule.departure_date2)
                // Only the search-results event adds the result count.
                putAll(AnalyticsHotelsModule.search_results_quantity)
                put("screenName", "SearchResultsHotels")
                put("eventType", "openScreen")
            } as HashMap<String, Any>
        )
    }

    fun sendHotelsOffersOpen() {
        SessionManager.sendAppMetricaAnalytics(
            "Отели. Список предложений",
            mutableMapOf<String, Any>().apply {
                putAll(AnalyticsHotelsModule.city)
                putAll(AnalyticsHotelsModule.days_before)
                putAll(AnalyticsHotelsModule.departure_date1)
                putAll(AnalyticsHotelsModule.departure_date2)
                putAll(AnalyticsHotelsModule.hotel)
                put("screenName", "OffersHotels")
                put("eventType", "openScreen")
            } as HashMap<String, Any>
        )
    }

    fun sendHotelsMakeOrderOpen() {
        SessionManager.sendAppMetricaAnalytics(
            "Отели. Оформление заказа",
            mutableMapOf<String, Any>().apply {
                putAll(AnalyticsHotelsModule.city)
                putAll(AnalyticsHotelsModule.days_before)
                putAll(AnalyticsHotelsModule.departure_date1)
                putAll(AnalyticsHotelsModule.departure_date2)
                putAll(AnalyticsHotelsModule.hotel)
                put("screenName", "MakeOrderHotels")
                put("eventType", "openScreen")
            } as HashMap<String, Any>
        )
    }

    fun sendHotelsMakeOrderPayClick() {
        SessionManager.sendAppMetricaAnalytics(
            "Отели. Оплата заказа. Клик на Оплатить",
            mutableMapOf<String, Any>().apply {
                putAll(AnalyticsHotelsModule.city)
                putAll(AnalyticsHotelsModule.days_before)
                putAll(AnalyticsHotelsModule.departure_date1)
                putAll(AnalyticsHotelsModule.departure_date2)
                putAll(AnalyticsHotelsModule.hotel)
                // Revenue is merged before screenName and eventType, so those two still take the
                // fixed values.
                putAll(AnalyticsHotelsModule.revenue)
                put("screenName", "MakeOrderHotels")
                put("eventType", "interaction")
            } as HashMap<String, Any>
        )
    }
}
