/*
 * Maps navigation destination ids to analytics event names and hands each name, together with the
 * base parameters, to SessionManager.sendAppMetricaAnalytics.
 */
package com.evtetec.android.analytic

import com.evtetec.android.R
import com.evtetec.android.common.utils.SessionManager

class NavigationAnalytics {
    fun trackDestination(destinationId: Int) {
        val params = createBaseParams()
        val eventName = when (destinationId) {
            R.id.action_avia -> {
                "Главная. Авиа. Клик на таб Авиа"
            }
            R.id.action_hotels -> {
                "Главная. Авиа. Клик на таб Отели"
            }
            R.id.action_my_awad -> {
                "Главная. Авиа. Клик на таб Мой anyway"
            }
            else -> {
                // Any other destination id sends nothing, and the base map built above is
                // discarded.
                return
            }
        }

        SessionManager.sendAppMetricaAnalytics(eventName, params)
    }

    /**
     * Builds a fresh map on each call, holding only eventType and screenName.
     */
    private fun createBaseParams(): HashMap<String, Any> {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        return params
    }
}
