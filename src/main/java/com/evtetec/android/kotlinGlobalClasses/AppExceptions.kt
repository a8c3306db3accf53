/*
 * Models API failures as a closed exception set; only ApiException carries its own message, the
 * others fall back to one fixed text.
 */
package com.evtetec.android.kotlinGlobalClasses

sealed class AppExceptions : Exception() {

    data class ApiException(val errorMessage: String) : AppExceptions()
    object ApiTimeoutException : AppExceptions()
    object ApiUnknownException : AppExceptions()

    fun AppExceptions.getErrorMessage(): String {
        return if (this is AppExceptions.ApiException) errorMessage
        else "Неизвестная ошибка!"
    }

}
