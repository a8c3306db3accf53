/*
 * Defines a closed set of throwable domain failures: fixed singleton categories plus an
 * Authorization case carrying an AuthErrorType and an optional raw message.
 */
package com.evtetec.domain.models.auth

sealed class DomainError: Throwable() {
    data object NotAccess : DomainError()

    data object NotFound : DomainError()

    data object Error415 : DomainError()

    data object Errors400 : DomainError()

    data object Errors500 : DomainError()

    data object Network : DomainError()

    data object Unknown : DomainError()

    data class Authorization(
        val type: AuthErrorType,
        val rawMessage: String? = null
    ) : DomainError()
}
