/*
 * Enumerates authorization failure kinds, each paired with the raw string that identifies it.
 */
package com.evtetec.domain.models.auth

enum class AuthErrorType(val rawValue: String) {
    IncorrectEmailOrPassword("IncorrectEmailOrPassword"),
    IncorrectEmailOrOrderNumber("IncorrectEmailOrOrderNumber"),
    TemporaryBlocked("TemporaryBlocked"),
    CannotSendNewPassword("CannotSendNewPassword"),
    InternalError("InternalError"),
    BadRequest("BadRequest"),
    UserAlreadyExists("UserAlreadyExists"),
    Unknown("Unknown");

    companion object {
        fun fromRaw(message: String): AuthErrorType {
            return entries.firstOrNull {
                // Matching trims the message and ignores case, so " temporaryblocked " resolves to
                // TemporaryBlocked, and any text matching no rawValue falls back to Unknown.
                it.rawValue.equals(message.trim(), ignoreCase = true)
            } ?: Unknown
        }
    }
}
