/*
 * Common base type for the payment-method bodies held in PayInvoiceParams.paymentInfo.
 */
package com.evtetec.core.beans.payment.params

sealed class PaymentInfoParams {
    abstract var termUrl3Ds: String?
    abstract val currency: String?
    abstract val type: String?
}
