/*
 * Lays out the calendar screen: a white, full-size box padded by the given insets holds a column
 * with the weekday header above a vertically scrolling month calendar. One calendar state is built
 * from the month range and first weekday, then shared by a launched effect and the calendar
 * itself. Each day cell is drawn by CalendarDayContent from the selection, the previous segment's
 * dates, prices, the UI state and the view model.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evtetec.presentation.viewModel.searchWidget.CalendarUiState
import com.evtetec.presentation.viewModel.searchWidget.CalendarViewModel
import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * Контент экрана календаря.
 */
@Composable
internal fun CalendarContent(
    paddingValues: PaddingValues,
    startMonth: YearMonth?,
    endMonth: YearMonth?,
    currentMonth: YearMonth?,
    daysOfWeek: List<DayOfWeek>,
    preselectedStart: LocalDate?,
    close: () -> Unit,
    ui: CalendarUiState,
    selection: DateSelection,
    previousSegmentDates: Set<LocalDate>,
    prices: Map<LocalDate, Int>,
    viewModel: CalendarViewModel
) {
    Box(
        Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // startMonth, endMonth and currentMonth must be non-null here, or the !! throws a
            // NullPointerException. The week starts at the first entry of daysOfWeek, so an empty
            // list throws NoSuchElementException.
            val calendarState = rememberCalendarState(
                startMonth = startMonth!!,
                endMonth = endMonth!!,
                firstVisibleMonth = currentMonth!!,
                firstDayOfWeek = daysOfWeek.first()
            )

            // Эффект перезапускается при смене preselectedStart
            LaunchedEffect(preselectedStart) {
                // calendarEffect runs in the effect's coroutine and receives the same
                // calendarState instance that VerticalCalendar renders below.
                calendarEffect(
                    preselectDate = preselectedStart,
                    currentMonth = currentMonth,
                    state = calendarState
                )
            }

            // The header gets the same daysOfWeek list as the calendar state, so its columns
            // follow the same order as the weeks.
            CalendarTop(daysOfWeek = daysOfWeek, close = close)
            VerticalCalendar(
                state = calendarState,
                contentPadding = PaddingValues(
                    bottom = if (ui.showOneWayButton) 100.dp else 16.dp
                ),
                dayContent = { day ->
                    CalendarDayContent(day, selection, previousSegmentDates, prices, ui, viewModel)
                },
                monthHeader = { month -> CalendarMonthHeader(month) }
            )
        }
    }
}
