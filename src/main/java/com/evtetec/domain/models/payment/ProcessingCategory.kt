/*
 * Links each payment option to the tag names it carries in different flows: an order name, a
 * pre-order name, a pay-system tag and a legal-entity name, plus its payment method type. The
 * companion lookups turn an incoming string back into a category by comparing it with the name of
 * one of those tags, so a caller must use the lookup that fits the flow the string came from.
 */
package com.evtetec.domain.models.payment

enum class ProcessingCategory(
    val nameTag: NameEnum?,
    val bookingNameTag: NameEnum?,
    val paySystemTag: PaySystemTag?,
    val method: PaymentMethodType,
    val corporatorNameTag: NameEnum?
) {
    SberPay(
        nameTag = NameEnum.OrderTicketSberPay,
        bookingNameTag = NameEnum.PreOrderSberPay,
        paySystemTag =  PaySystemTag.SberPay,
        method = PaymentMethodType.CreditCard,
        corporatorNameTag = null
    ),
    SberBNPL(
        nameTag = NameEnum.OrderTicketSberBNPL,
        bookingNameTag = NameEnum.PreOrderSberBNPL,
        paySystemTag =  PaySystemTag.SberBNPL,
        method = PaymentMethodType.SberBNPL,
        corporatorNameTag = null
    ),
    Podeli(
        nameTag = NameEnum.OrderTicketCredit,
        bookingNameTag = NameEnum.PreOrderCreditPay,
        paySystemTag =  PaySystemTag.Podeli,
        method = PaymentMethodType.Credit,
        corporatorNameTag = null
    ),
    Card(
        nameTag = NameEnum.OrderTicket,
        bookingNameTag = NameEnum.PreOrderCardPay,
        paySystemTag =  PaySystemTag.BankCardRub,
        method = PaymentMethodType.CreditCard,
        corporatorNameTag = NameEnum.LegalEntityCreditCard
    ),
    SBP(
        nameTag = NameEnum.OrderTicketQrCode,
        bookingNameTag = NameEnum.PreOrderQrCodePay,
        paySystemTag =  PaySystemTag.QrCodePay,
        method = PaymentMethodType.QrCodePay,
        corporatorNameTag = null
    ),
    Deposit(
        nameTag = null,
        bookingNameTag = NameEnum.PreOrderClearingPay,
        paySystemTag =  PaySystemTag.AwadDepositRub,
        method = PaymentMethodType.Deposit,
        corporatorNameTag = NameEnum.LegalEntityClearing
    ),
    DepositBooking(
        nameTag = null,
        bookingNameTag = null,
        paySystemTag =  PaySystemTag.AwadDepositRub,
        method = PaymentMethodType.Deposit,
        corporatorNameTag = NameEnum.PreOrderTicketLegalEntityClearing
    ),
    Booking(
        nameTag = NameEnum.PreOrderTicket,
        bookingNameTag = null,
        paySystemTag =  PaySystemTag.BankCardRub,
        method = PaymentMethodType.CreditCard,
        corporatorNameTag = null
    );

    companion object {
        /**
         * Returns the first constant in declaration order whose nameTag name equals type exactly,
         * case included; a null type matches the first constant without a nameTag, Deposit.
         */
        fun from(type: String?): ProcessingCategory? {
            return entries.firstOrNull { it.nameTag?.name == type }
        }

        /**
         * A null type yields DepositBooking, the first constant without a bookingNameTag.
         */
        fun fromBooking(type: String?): ProcessingCategory? {
            return entries.firstOrNull { it.bookingNameTag?.name == type }
        }

        fun fromCalculatePrice(type: String?): ProcessingCategory? {
            // BankCardRub is shared, so it resolves to Card, which is declared before Booking;
            // every constant has a paySystemTag, so a null type gives null.
            return entries.firstOrNull { it.paySystemTag?.name == type }
        }

        fun fromCorporator(type: String?): ProcessingCategory? {
            // A null type yields SberPay, the first constant without a corporatorNameTag.
            return entries.firstOrNull { it.corporatorNameTag?.name == type }
        }
    }
}
