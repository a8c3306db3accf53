package com.evtetec.core.common.utils

/**
 * Режим авторизации.
 *
 * - [INITIAL] — стартовое состояние.
 * - [LOGIN] — вход.
 * - [REGISTER] — регистрация.
 * - [FORGOT_PASSWORD] — восстановление пароля.
 */
enum class AuthMode {
    /**
     * The starting state, before the login, register or forgot-password flow is chosen.
     */
    INITIAL,
    LOGIN,
    REGISTER,
    FORGOT_PASSWORD,
}
