/*
 * Carries an outcome as either Success with data or Error with a message.
 */
package com.evtetec.domain.models.main

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Typed as Result<Nothing>, so through the covariant T it fits any Result<T>.
     */
    data class Error(val message: String) : Result<Nothing>()
}
