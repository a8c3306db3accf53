/*
 * Builds flight-order analytics events and hands them to SessionManager.sendAppMetricaAnalytics.
 * The error event reads the shared mutable maps on this object, so they must be filled before
 * sendFlightOrderError is called.
 */
package com.evtetec.android.analytic

import com.evtetec.android.common.utils.SessionManager

object DataForAnalytics {

    val confirmPayClickParams = mutableMapOf<String, Any>()
    val orderNumber = mutableMapOf<String, Any>()
    val orderStatus = mutableMapOf<String, Any>()
    val buyClickParams = mutableMapOf<String, Any>()
    val isFirstCart = mutableMapOf<String, Any>()

    fun sendFlightOrderError(error: String) {
        // Starts from a copy, so the shared pay-click map is left untouched; later puts replace
        // equal keys, so eventType and screenName end with the values set here.
        val params = confirmPayClickParams.toMutableMap().apply {
            put("event_error", error)
            putAll(orderNumber)
            putAll(orderStatus)
            put("eventType", "openScreen")
            put("screenName", "ThankYouPageAvia")
        }
        SessionManager.sendAppMetricaAnalytics(
            "Авиа. Ошибка при создании заказа",
            params as HashMap<String, Any>
        )
    }

    fun sendClickOnPayButton(params: Map<String, Any>) {
        val newParams = mutableMapOf<String, Any>().apply {
            params.forEach { (key, value) ->
                if (key != "max_price" && key != "min_price") {
                    put(key, value)
                }
            }
        }
        SessionManager.sendAppMetricaAnalytics(
            "Авиа. Оформление заказа3. Клик на Оплатить",
            HashMap(newParams)
        )
    }
}
