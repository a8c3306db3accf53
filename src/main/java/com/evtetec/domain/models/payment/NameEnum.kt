/*
 * Maps a type string onto a fixed set of constants, with Unknown as the fallback for input that
 * matches none of them.
 */
package com.evtetec.domain.models.payment

enum class NameEnum {
    OrderTicketSberBNPL,
    OrderTicketCredit,
    OrderTicketSberPay,
    PreOrderSberBNPL,
    PreOrderCreditPay,
    PreOrderSberPay,
    OrderTicketQrCode,
    PreOrderQrCodePay,
    OrderTicket,
    PreOrderTicket,
    PreOrderCardPay,
    PreOrderTicketLegalEntityClearing,
    LegalEntityClearing,
    PreOrderClearingPay,
    LegalEntitySberPay,
    LegalEntityCreditCard,
    Unknown;

    companion object {
        /**
         * The match on the constant name is exact and case-sensitive, so null or "orderticket"
         * yields Unknown.
         */
        fun from(type: String?): NameEnum =
            entries.find {
                it.name == type
            } ?: Unknown
    }
}
