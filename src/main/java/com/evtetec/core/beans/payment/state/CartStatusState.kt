/*
 * Turns a cart status string into one of these entries and maps each entry to a TYPStatus. Callers
 * resolve the raw status with fromStatus, where a miss becomes Unknown, then call getTYPStatus.
 * Several entries share one TYPStatus.
 */
package com.evtetec.core.beans.payment.state

import com.evtetec.core.beans.payment.TYPStatus

enum class CartStatusState {
    Unknown,
    UnknownError,
    InternalServiceError,
    Failed,
    DuplicatedOrderError,
    CantCreateReservation,
    NotConfirmed,
    InvalidPromoCode,
    PartialReservation,
    CartIsPendingForMoneyGuaranted,
    CartAlreadyCanceled,
    TimeLimitExpired,
    NYSilentLagClosedSales,
    PRICE_CHANGED,
    QrCodeCreated,
    WaitingForPayment,
    ALREADY_PAID;

    fun getTYPStatus(): TYPStatus {
        // Unknown, UnknownError and PRICE_CHANGED have no branch here and fall to ERROR_PAYMENT
        // through else.
        return when (this) {
            InternalServiceError, Failed -> TYPStatus.INTERNAL_SERVICE_ERROR
            DuplicatedOrderError -> TYPStatus.DUPLICATED_ORDER_ERROR
            CantCreateReservation -> TYPStatus.CANT_CREATE_RESERVATION
            NotConfirmed -> TYPStatus.NOT_CONFIRMED
            InvalidPromoCode -> TYPStatus.INVALID_PROMO_CODE
            PartialReservation -> TYPStatus.PARTIAL_RESERVATION
            CartIsPendingForMoneyGuaranted,
            CartAlreadyCanceled -> TYPStatus.CART_IS_PENDING_FOR_MONEY_GUARANTED
            TimeLimitExpired -> TYPStatus.TIME_LIMIT_EXPIRED
            NYSilentLagClosedSales -> TYPStatus.NY_SILENT_LAG_CLOSED_SALES
            QrCodeCreated,
            ALREADY_PAID -> TYPStatus.PAY_IN_PROGRESS
            WaitingForPayment -> TYPStatus.SUCCESS_BOOKING
            else -> TYPStatus.ERROR_PAYMENT
        }
    }

    companion object {
        /**
         * Names are matched exactly and case-sensitively. "Failed" gives Failed and then
         * INTERNAL_SERVICE_ERROR, while "failed", null or any other string gives Unknown and then
         * ERROR_PAYMENT.
         */
        fun fromStatus(status: String?): CartStatusState {
            return values().firstOrNull { it.name == status }
                   ?: Unknown
        }
    }
}
