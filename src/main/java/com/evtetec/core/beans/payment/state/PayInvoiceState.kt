/*
 * Resolves an invoice-payment status string into one of these entries and maps it to a TYPStatus.
 * fromStatus compares the string with entry names exactly, case included, and returns Unknown for
 * null or no match. getTYPStatus gives success for the four money states, in progress for three
 * entries, and a specific or generic failure otherwise. Entries and mapping match Finish3DsState
 * one for one.
 */
package com.evtetec.core.beans.payment.state

import com.evtetec.core.beans.payment.TYPStatus

enum class PayInvoiceState {
    Unknown,
    UnknownError,
    UNKNOWN_PAYMENT_STATE,
    MoneyBlocked,
    MoneyCaptured,
    MoneyGuaranteed,
    Paid,
    INVALID_REQUEST,
    PAY_IN_PROGRESS,
    PRICE_CHANGED,

    THREEDS_ERROR,
    CANT_BLOCK_MONEY_NOT_ENOUGH,
    CANT_BLOCK_MONEY,
    ISSUER_FAIL,
    AMOUNT_EXCEEDED,
    WRONG_CARDDATA,
    INVALID_CARD_NUMBER,
    EXPIRED,
    INTERNAL_SERVER_ERROR,
    INVALID_3DS_AUTHENTICATION,
    THREEDS_ISSUER_FAIL,
    PHONE_NOT_EXISTS_IN_SBERBANK,
    INVALID_CARD_CVV,

    QrCodeCreated,
    ALREADY_PAID;

    fun getTYPStatus(): TYPStatus {
        return when (this) {
            // The unknown payment state is reported as MONEY_BLOCKED_FRAUD rather than under its
            // own name.
            UNKNOWN_PAYMENT_STATE -> TYPStatus.MONEY_BLOCKED_FRAUD
            INVALID_REQUEST -> TYPStatus.INVALID_REQUEST_PAYMENT
            PAY_IN_PROGRESS -> TYPStatus.PAY_IN_PROGRESS
            PRICE_CHANGED -> TYPStatus.PRICE_CHANGED
            THREEDS_ERROR -> TYPStatus.THREEDS_ERROR
            CANT_BLOCK_MONEY_NOT_ENOUGH -> TYPStatus.CANT_BLOCK_MONEY_NOT_ENOUGH
            CANT_BLOCK_MONEY -> TYPStatus.CANT_BLOCK_MONEY
            ISSUER_FAIL -> TYPStatus.ISSUER_FAIL
            AMOUNT_EXCEEDED -> TYPStatus.AMOUNT_EXCEEDED
            WRONG_CARDDATA -> TYPStatus.WRONG_CARD_DATA
            INVALID_CARD_NUMBER -> TYPStatus.INVALID_CARD_NUMBER
            EXPIRED -> TYPStatus.EXPIRED
            INTERNAL_SERVER_ERROR -> TYPStatus.INTERNAL_SERVER_ERROR
            INVALID_3DS_AUTHENTICATION -> TYPStatus.INVALID_3DS_AUTHENTICATION
            THREEDS_ISSUER_FAIL -> TYPStatus.THREEDS_ISSUER_FAIL
            PHONE_NOT_EXISTS_IN_SBERBANK -> TYPStatus.PHONE_NOT_EXISTS_IN_SBERBANK
            // The CVV error gets the generic ERROR_PAYMENT, as do Unknown and UnknownError through
            // else. So "INVALID_CARD_CVV" and "bogus" both end at ERROR_PAYMENT.
            INVALID_CARD_CVV -> TYPStatus.ERROR_PAYMENT
            // PAY_IN_PROGRESS, QrCodeCreated and ALREADY_PAID all give PAY_IN_PROGRESS.
            QrCodeCreated,
            ALREADY_PAID -> TYPStatus.PAY_IN_PROGRESS
            // MoneyBlocked, MoneyCaptured, MoneyGuaranteed and Paid are all treated as a
            // successful payment.
            MoneyBlocked,
            MoneyCaptured,
            MoneyGuaranteed,
            Paid -> TYPStatus.SUCCESS_PAYMENT
            else -> TYPStatus.ERROR_PAYMENT
        }
    }

    companion object {
        fun fromStatus(status: String?): PayInvoiceState {
            return values().firstOrNull { it.name == status }
                   ?: Unknown
        }
    }
}
