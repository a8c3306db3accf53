/*
 * Lists the known payment method kinds, with Unknown as the fallback.
 */
package com.evtetec.domain.models.payment

enum class PaymentMethodType {
    CreditCard,
    QrCodePay,
    QrCode,
    Deposit,
    SberBNPL,
    Credit,
    Unknown;

    companion object {
        /**
         * Compares against exact, case-sensitive constant names, so null or "creditcard" yields
         * Unknown.
         */
        fun from(type: String?) = entries.find { it.name == type } ?: Unknown
    }
}
