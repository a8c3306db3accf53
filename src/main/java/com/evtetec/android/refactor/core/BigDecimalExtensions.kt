/*
 * Formats a BigDecimal as a grouped price with at most two decimals after converting it to Double;
 * for example, 1234.567 gives 1,234.57 in an English locale.
 */
package com.evtetec.android.refactor.core

import java.math.BigDecimal
import java.text.DecimalFormat

fun BigDecimal.toPriceFormat(): String {
    return with(DecimalFormat()) {
        minimumIntegerDigits = 1
        groupingSize = 3
        maximumFractionDigits = 2
        format(this@toPriceFormat.toDouble())
    }
}
