/*
 * Immutable values for one payment's revenue, method, order and add-on flags; isHotel is false
 * when omitted.
 */
package com.evtetec.core.analytics

data class PaymentAnalytics(
    val revenue: String,
    val currency: String,
    val paymentMethod: String,
    val orderNumber: String,
    val cancellationInsurance: Boolean,
    val durationInsurance: Boolean,
    val travelInsurance: Boolean,
    val checkIn: Boolean,
    val context: String,
    val isHotel: Boolean = false
)
