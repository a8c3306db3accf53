/*
 * Groups nullable inputs for a web-view payment step, plus booking and action-bar flags that
 * default to false.
 */
package com.evtetec.domain.models.payment

import com.evtetec.core.beans.payment.response.PayInvoiceResultResponse

/**
 * Only currentPaymentMethod and md are var, so only they can be reassigned after construction.
 */
data class PaymentWebViewData(
    val payInvoiceResult: PayInvoiceResultResponse? = null,
    var currentPaymentMethod: ProcessingCategory? = null,
    val invoiceNumber: String? = null,
    var md: String? = null,
    val cres: String? = null,
    val termUrl: String? = null,
    val isBooking: Boolean = false,
    val isActionBarVisible: Boolean = false,
)
