package com.evtetec.presentation.viewModel.searchWidget

import java.time.LocalDate

/**
 * One-shot events for the screen. A null end means a single date was chosen, on a one-way or
 * complex route.
 */
sealed interface CalendarEffect {

    /**
     * Навигационный эффект: закрыть календарь с выбранными датами.
     */
    data class Close(
        val start: LocalDate,
        val end: LocalDate?
    ) : CalendarEffect
}
