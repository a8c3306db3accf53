/*
 * Names the payment methods on offer, with Unknown as the fallback for names it does not
 * recognise.
 */
package com.evtetec.domain.models.payment

enum class PaySystemTag {
    BankCardRub,
    QrCodePay,
    SberPay,
    SberBNPL,
    Podeli,
    AwadDepositRub,
    Unknown;

    companion object {
        fun from(type: String?): PaySystemTag {
            // The match is exact and case-sensitive on the constant name, so "sberpay" or null
            // both give Unknown.
            return entries.find { it.name == type } ?: Unknown
        }
    }
}
