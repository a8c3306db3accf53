/*
 * The real clock for TimeProvider: today's UTC date at 00:00 UTC, in epoch milliseconds.
 */
package com.evtetec.core.utils

import java.time.LocalDate
import java.time.ZoneOffset

class DefaultTimeProvider : TimeProvider {
    override fun getCurrentDayMidnightUtc(): Long =
        LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
}
