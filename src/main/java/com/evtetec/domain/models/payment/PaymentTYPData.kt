/*
 * Carries a payment outcome status, plus optional error text and invoice number, both null by
 * default.
 */
package com.evtetec.domain.models.payment

import com.evtetec.core.beans.payment.TYPStatus

data class PaymentTYPData(
    val status: TYPStatus,
    val isBooking: Boolean = false,
    val error: String? = null,
    val invoiceNumber: String? = null,

)
