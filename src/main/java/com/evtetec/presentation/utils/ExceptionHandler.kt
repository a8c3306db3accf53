/*
 * Turns a Throwable into an Int code. Every input, whatever the exception type, yields 0.
 */
package com.evtetec.presentation.utils

object ExceptionHandler {
    fun parse(t: Throwable): Int {
        return 0
    }
}
