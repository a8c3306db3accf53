/*
 * Contract for sending a named analytics event together with its parameter map.
 */
package com.evtetec.core.analytics

interface AnalyticsTracker {
    fun trackEvent(eventKey: String, params: HashMap<String, Any>)
}
