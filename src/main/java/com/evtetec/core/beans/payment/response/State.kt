/*
 * Lists payment states and folds each one into one of three TYPStatus outcomes through an
 * exhaustive when, so a new constant fails compilation until it is mapped.
 */
package com.evtetec.core.beans.payment.response

import com.evtetec.core.beans.payment.TYPStatus

public enum class State {
    Created,
    MoneyBlocked,
    UnknownMoneyBlockResult,
    BlockMoneyError,
    MoneyCaptured,
    MoneyGuaranteed,
    Paid,
    BlockCanceled,
    WaitingReturnFrom3Ds,
    WaitingReturnFrom3DsV2,
    MoneyBlockedFraud,
    MoneyBlockedUnchecked,
    QrCodeCreated,
    QrCodeCreateError,
    MoneyBlockError,
    WaitingPayment,
    ManualMode;

    fun getTYPStatusFromState(): TYPStatus = when (this) {
            // Blocked, captured, guaranteed or paid money counts as success.
            MoneyBlocked,
            MoneyCaptured,
            MoneyGuaranteed,
            Paid -> TYPStatus.SUCCESS_PAYMENT

            // Manual mode, an unknown block result, a fraud-flagged block and a created QR code
            // report in progress.
            ManualMode,
            UnknownMoneyBlockResult,
            MoneyBlockedFraud,
            QrCodeCreated -> TYPStatus.IN_PROGRESS
            
            // All remaining states map to the error outcome.
            MoneyBlockError,
            MoneyBlockedUnchecked,
            Created,
            WaitingPayment,
            WaitingReturnFrom3Ds,
            WaitingReturnFrom3DsV2,
            BlockMoneyError,
            BlockCanceled,
            QrCodeCreateError -> TYPStatus.ERROR_PAYMENT
        }
}
