package com.evtetec.presentation.viewModel.searchWidget

import java.time.LocalDate

/**
 * MVI contract for the Calendar screen.
 */
sealed interface CalendarIntent {

    /**
     * If both dates are null, range mode is on at once. Any preset date makes the first tap a
     * fresh start.
     */
    data class Init(
        val start: LocalDate?,
        val end: LocalDate?,
        val isComplexRoute: Boolean
    ) : CalendarIntent

    data class DayClicked(val date: LocalDate) : CalendarIntent

    /** Пользователь нажал «один конец» */
    object OneWayClicked : CalendarIntent
}
