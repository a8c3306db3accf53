package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.android.R
import com.evtetec.android.analytic.DataForAnalyticsSearchAviaModule
import com.evtetec.presentation.viewModel.searchWidget.CalendarIntent
import com.evtetec.presentation.viewModel.searchWidget.CalendarUiState
import com.evtetec.presentation.viewModel.searchWidget.CalendarViewModel
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import java.time.LocalDate
import java.time.YearMonth

/**
 * The dates picked in the calendar; a start with a null end is a range still waiting for its end.
 */
data class DateSelection(
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null
)

/**
 * Fills one half of the day cell: the end half when clipStart is true (the range goes on after
 * the start date), the start half otherwise (the range comes from before the end date).
 */
class HalfSizeShape(private val clipStart: Boolean) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val half = size.width / 2f
        val endHalf = clipStart == (layoutDirection == LayoutDirection.Ltr)
        val offset = if (endHalf) Offset(half, 0f) else Offset.Zero
        return Outline.Rectangle(Rect(offset, Size(half, size.height)))
    }
}

/**
 * In and out dates are the neighbouring months' days shown in a month's grid. They carry the range
 * band when the selection runs across the edge of the month the grid shows.
 */
object ContinuousSelectionHelper {
    /** inDate lies in the month before the grid's month. */
    fun isInDateBetweenSelection(inDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean {
        val firstDayOfGridMonth = YearMonth.from(inDate).plusMonths(1).atDay(1)
        return startDate.isBefore(firstDayOfGridMonth) && !endDate.isBefore(firstDayOfGridMonth)
    }

    /** outDate lies in the month after the grid's month. */
    fun isOutDateBetweenSelection(outDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean {
        val lastDayOfGridMonth = YearMonth.from(outDate).minusMonths(1).atEndOfMonth()
        return !startDate.isAfter(lastDayOfGridMonth) && endDate.isAfter(lastDayOfGridMonth)
    }
}

/**
 * Offers the one-way choice while the view model allows it: the picked start date is then applied
 * without a return date.
 */
@Composable
internal fun CalendarTopBar(
    uiState: CalendarUiState,
    viewModel: CalendarViewModel
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        contentAlignment = Alignment.CenterEnd
    ) {
        if (uiState.showOneWayButton) {
            TextButton(
                onClick = {
                    DataForAnalyticsSearchAviaModule.sendOneWayRouteCalendarClick()
                    viewModel.onIntent(CalendarIntent.OneWayClicked)
                },
                modifier = Modifier.padding(horizontal = 8.dp)
            ) {
                Text(
                    text = stringResource(R.string.search_avia_one_way),
                    color = primaryColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

@Composable
internal fun CalendarDayContent(
    day: CalendarDay,
    selection: DateSelection,
    previousSegmentDates: Set<LocalDate>,
    prices: Map<LocalDate, Int>,
    ui: CalendarUiState,
    viewModel: CalendarViewModel
) {
    Day(
        day = day,
        selection = selection,
        isComplexRoute = ui.isComplexRoute,
        previousSegmentDates = previousSegmentDates,
        price = prices[day.date],
        onClick = { viewModel.onIntent(CalendarIntent.DayClicked(it.date)) }
    )
}

@Composable
internal fun CalendarMonthHeader(month: CalendarMonth) {
    MonthHeader(month)
}

/**
 * Shows the month of the preselected date; without one the calendar stays on the current month.
 */
suspend fun calendarEffect(
    preselectDate: LocalDate?,
    currentMonth: YearMonth?,
    state: CalendarState
) {
    val month = preselectDate?.let { YearMonth.from(it) } ?: currentMonth ?: return
    state.scrollToMonth(month)
}
