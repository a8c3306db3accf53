/*
 * Lists processing variants by name, with Unknown as the first constant.
 */
package com.evtetec.android.main.beans;

public enum ProcessingVariantRaw {
    Unknown,
    OrderTicket,
    LegalEntityCreditCard,
    PreOrderCardPay,
    OrderTicketRapidaStart,
    LegalEntityClearing,
    PreOrderClearingPay,
    PreOrderTicket,
    PreOrderTicketLegalEntityClearing
}
