package com.evtetec.core.utils

interface TimeProvider {
    /**
     * Start of the current day in UTC, in epoch milliseconds.
     */
    fun getCurrentDayMidnightUtc(): Long
}
