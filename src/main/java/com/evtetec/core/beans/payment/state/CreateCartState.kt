/*
 * Resolves a cart-creation status string with fromStatus, falling back to Unknown for null or
 * unmatched names, and maps each entry to a TYPStatus through getTYPStatus.
 */
package com.evtetec.core.beans.payment.state

import com.evtetec.core.beans.payment.TYPStatus

enum class CreateCartState {
    Unknown,
    UnknownError,
    ValidationError,
    NoInternetConnection,
    Failed,
    BadRequest,
    WrongCartStatus,
    InternalServiceError,
    InternalServerError;

    fun getTYPStatus(): TYPStatus {
        // InternalServiceError, Failed and InternalServerError all give
        // INTERNAL_SERVER_ERROR_BASE. Unknown, UnknownError and NoInternetConnection fall to
        // ERROR_PAYMENT.
        return when (this) {
            ValidationError -> TYPStatus.VALIDATION_ERROR
            InternalServiceError,
            Failed -> TYPStatus.INTERNAL_SERVER_ERROR_BASE
            BadRequest,
            WrongCartStatus -> TYPStatus.INVALID_REQUEST_RESERVE
            InternalServerError -> TYPStatus.INTERNAL_SERVER_ERROR_BASE
            else -> TYPStatus.ERROR_PAYMENT
        }
    }

    companion object {
        fun fromStatus(status: String?): CreateCartState {
            return values().firstOrNull { it.name == status }
                   ?: Unknown
        }
    }
}
