/*
 * Defines a closed set of five payment-order analytics events, all but the connection-error case
 * carrying a PaymentAnalytics payload, so an exhaustive when must handle each one.
 */
package com.evtetec.presentation.viewModel.payment

import com.evtetec.core.analytics.PaymentAnalytics
import com.evtetec.presentation.utils.UiAwareModel

sealed class PaymentOrderAnalyticsModel : UiAwareModel() {
    data class SendOpenScreen(val analytics: PaymentAnalytics) : PaymentOrderAnalyticsModel()
    data class SendChangePaymentMethod(val analytics: PaymentAnalytics) : PaymentOrderAnalyticsModel()
    data class SendChangeBNPLPeriod(val analytics: PaymentAnalytics) : PaymentOrderAnalyticsModel()
    /**
     * Carries no payload, so there is a single shared instance.
     */
    data object SendInternetConnectionError : PaymentOrderAnalyticsModel()
    /**
     * Both error flags default to false and are independent, so a plain click needs only
     * analytics.
     */
    data class SendPayButtonClick(
        val analytics: PaymentAnalytics,
        val isTermError: Boolean = false,
        val isCardError: Boolean = false
    ) : PaymentOrderAnalyticsModel()
}
