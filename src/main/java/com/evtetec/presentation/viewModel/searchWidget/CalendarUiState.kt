package com.evtetec.presentation.viewModel.searchWidget

import java.time.LocalDate

/**
 * A start with a null end means the range is still waiting for its end date or a one-way choice.
 */
data class CalendarUiState(

    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,

    /** Показывать ли кнопку «один конец». */
    val showOneWayButton: Boolean = false,

    /** true, если поиск относится к сложному маршруту — тогда вся логика сводится к одной дате. */
    val isComplexRoute: Boolean = false
)
