/*
 * Wraps raw calendar fare text and derives a departure date and a numeric price on every read.
 * Either value is null instead of an exception when the text does not fit.
 */
package com.evtetec.presentation.viewModel.main

import java.time.LocalDate
import kotlin.text.Regex

/**
 * UI представление билета из календаря
 */
data class CalendarFareUi(
    val arriveTime: String?,
    val cityFrom: String?,
    val cityTo: String?,
    val countryFrom: String?,
    val dateLeave: String?,
    val departureTime: String?,
    val priceRUB: String?,
    val route: String?
) {
    val departureLocalDate: LocalDate?
        get() {
            return try {
                // Only the first ten characters are parsed, so departureTime must begin with an
                // ISO yyyy-MM-dd date and any time suffix is ignored.
                departureTime?.take(10)?.let { LocalDate.parse(it) }
            } catch (e: Exception) {
                null
            }
        }

    val priceAsInt: Int?
        get() {
            return try {
                // Strips every non-digit, so "12 500 ₽" becomes 12500. No digits, or a value
                // beyond Int range, gives null.
                priceRUB?.replace(Regex("[^0-9]"), "")?.toIntOrNull()
            } catch (e: Exception) {
                null
            }
        }
}
