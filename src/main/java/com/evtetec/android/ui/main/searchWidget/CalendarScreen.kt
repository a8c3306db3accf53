/*
 * Shows a date-picking calendar that runs from the current month through twelve months ahead, with
 * one- or two-date selection, per-day prices and marked dates from earlier route segments.
 * CalendarScreen sends the preselected dates to CalendarViewModel and renders its state. It passes
 * each collected close effect back through dateSelected. The view model's start and end dates
 * become a DateSelection. Each Day cell runs that selection through backgroundHighlight, which
 * returns the cell background and reports the text color the cell then uses for its day number and
 * price.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.evtetec.android.R
import com.evtetec.presentation.viewModel.searchWidget.CalendarEffect
import com.evtetec.presentation.viewModel.searchWidget.CalendarIntent
import com.evtetec.presentation.viewModel.searchWidget.CalendarViewModel
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * copy sets the alpha to 0.9, so the selected-day fill is slightly translucent.
 */
val primaryColor = Color(0xFFF54A7A).copy(alpha = 0.9f)
val selectionColor = primaryColor
/**
 * copy replaces the alpha written in the literal with 0.08, so the range band between the two
 * selected dates is only faintly tinted.
 */
val continuousSelectionColor = Color(0x14F54A7A).copy(alpha = 0.08f)
val previousSegmentsColor = Color(0x1A3F4554)

/**
 * Hosts the whole picker: it initialises the view model, forwards its close effect to
 * dateSelected, and wires state, selection and the fixed month range into the top bar and content.
 * Changing key re-runs initialisation with the current preselected dates and route flag.
 */
@Composable
fun CalendarScreen(
    close: () -> Unit = {},
    dateSelected: (LocalDate, LocalDate?) -> Unit = { _, _ -> },
    preselectedStart: LocalDate? = null,
    preselectedEnd: LocalDate? = null,
    isComplexRoute: Boolean = false,
    previousSegmentDates: Set<LocalDate> = emptySet(),
    prices: Map<LocalDate, Int> = emptyMap(),
    viewModel: CalendarViewModel,
    key: Int,
) {

    val activity = LocalActivity.current
    // Keyed on the activity, so status-bar icons are switched to the light-background style once
    // per activity; the dispose block does not change them back.
    DisposableEffect(activity) {
        val window = activity?.window
        val insetsController =
            window?.decorView?.let { WindowCompat.getInsetsController(window, it) }

        insetsController?.isAppearanceLightStatusBars = true

        onDispose { }
    }

    // Init is sent again each time key changes, even if the composable stays on screen, so callers
    // can reset the picker by changing key.
    LaunchedEffect(key) {
        viewModel.onIntent(CalendarIntent.Init(preselectedStart, preselectedEnd, isComplexRoute))
    }
    val uiState by viewModel.state.collectAsState()
    // Keyed on Unit, so one collector runs for as long as the screen is composed and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // The view model closes the calendar with the picked dates.
                is CalendarEffect.Close -> {
                    dateSelected(
                        effect.start,
                        effect.end
                    )
                }
            }
        }
    }



    // Remembered once, so the month range stays fixed at the first composition even if the screen
    // stays open into a new month.
    val currentMonth = remember {
        YearMonth.now()
    }

    val startMonth = remember { currentMonth }
    // With startMonth equal to the current month, the calendar spans 13 months, for example March
    // of one year through March of the next.
    val endMonth = remember { currentMonth.plusMonths(12) }

    val daysOfWeek = remember { daysOfWeek() }
    // Rebuilt whenever uiState changes, so cells see the view model's latest start and end dates.
    val selection = remember(uiState) {
        DateSelection(uiState.startDate, uiState.endDate)
    }

    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(
            primary = primaryColor
        )
    ) {
        Scaffold(
            modifier = Modifier.background(Color.White),
            topBar = {
                CalendarTopBar(
                    uiState,
                    viewModel
                )
            },
            containerColor = Color.White
        ) { paddingValues ->
            CalendarContent(
                paddingValues,
                startMonth,
                endMonth,
                currentMonth,
                daysOfWeek,
                preselectedStart,
                close,
                uiState,
                selection,
                previousSegmentDates,
                prices,
                viewModel
            )

        }
    }
}

/**
 * Draws one day cell: the number, an optional price line, a background chosen by
 * backgroundHighlight, and a click handler that is enabled only for days of the shown month that
 * are today or later.
 */
@Composable
internal fun Day(
    day: CalendarDay,
    selection: DateSelection,
    isComplexRoute: Boolean,
    previousSegmentDates: Set<LocalDate>,
    price: Int?,
    onClick: (CalendarDay) -> Unit,
) {
    val today = LocalDate.now()
    // Starts transparent and is replaced by the color that backgroundHighlight reports through its
    // callback; the Texts below read whatever value it holds.
    var textColor = Color.Transparent

    // aspectRatio(1f) keeps cells square; past days and days from neighbouring months ignore taps
    // because clickable is disabled for them.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clickable(
                enabled = day.position == DayPosition.MonthDate && !day.date.isBefore(today)
            ) { onClick(day) }
            .backgroundHighlight(
                day,
                today,
                selection,
                isComplexRoute,
                previousSegmentDates,
                selectionColor,
                continuousSelectionColor
            ) { color -> textColor = color },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = day.date.dayOfMonth.toString(),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )

            // The price is grouped with the default locale and commas become spaces, e.g. 12500
            // becomes "12,500" and then "12 500"; where a locale groups with another character,
            // nothing is replaced. The price color follows the day color: white on selected ends,
            // the accent for today, a lighter fixed color for past days, and otherwise a muted
            // fixed color.
            if (price != null) {
                Text(
                    text = String.format("%,d", price).replace(',', ' '),
                    color = when (textColor) {
                        Color.White -> Color.White
                        primaryColor -> primaryColor
                        Color.Gray -> Color(0xFFD1D1D6)
                        Color(0xFFD1D1D6) -> Color(0xFFD1D1D6)
                        else -> Color(0xFF828690)
                    },
                    fontSize = 10.sp
                )
            } else {
                // An empty line of the same font size keeps cells without a price the same height
                // as priced ones, so day numbers stay aligned.
                Text(
                    text = "",
                    color = Color.Transparent,
                    fontSize = 10.sp
                )
            }
        }
    }
}

/**
 * Shows the localized month name followed by the year in gray, left-aligned above each month grid.
 */
@Composable
internal fun MonthHeader(calendarMonth: CalendarMonth) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = calendarMonth.yearMonth.month.displayText(),
                fontSize = 18.sp,
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )

            Text(
                modifier = Modifier.padding(horizontal = 10.dp),
                text = calendarMonth.yearMonth.year.toString(),
                color = Color.Gray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }

    }
}

/**
 * Builds the fixed header: title with a close button pinned to the right, a divider, and the
 * weekday labels.
 */
@Composable
internal fun CalendarTop(
    modifier: Modifier = Modifier,
    daysOfWeek: List<DayOfWeek>,
    close: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.search_avia_travels_dates),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                )

                // Aligned to CenterEnd inside the same Box so the title stays centered regardless
                // of the button.
                IconButton(
                    onClick = close,
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_calendar),
                        contentDescription = "Закрыть"
                    )
                }
            }


            HorizontalDivider(
                modifier = Modifier.padding(bottom = 10.dp),
                thickness = 1.dp,
                color = Color(0x25455426)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each label gets weight 1f, so the labels split the row equally, one per entry in
                // daysOfWeek.
                for (dayOfWeek in daysOfWeek) {
                    Text(
                        modifier = Modifier
                            .weight(1f),
                        text = dayOfWeek.displayText(),
                        color = Color.DarkGray,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

}

// Highlights the day for the current selection and reports the matching text color through textColor.
fun Modifier.backgroundHighlight(
    day: CalendarDay,
    today: LocalDate,
    selection: DateSelection,
    isComplexRoute: Boolean,
    previousSegmentDates: Set<LocalDate>,
    selectionColor: Color,
    continuousSelectionColor: Color,
    textColor: (Color) -> Unit
): Modifier = composed {
    // The selection destructures into its start and end; both may be null when nothing is picked
    // yet.
    val (startDate, endDate) = selection
    val padding = 4.dp

    when (day.position) {
        DayPosition.MonthDate -> {
            when {
                // A single picked date with no end yet gets a rounded square inset on all sides,
                // with no range band.
                startDate == day.date && endDate == null -> {
                    textColor(Color.White)
                    padding(padding)
                        .background(selectionColor, RoundedCornerShape(10.dp))
                }

                // Start of a range: the faint band from HalfSizeShape(true) goes behind, inset
                // only vertically, and the rounded accent square is drawn inside it with
                // horizontal inset.
                day.date == startDate && endDate != null -> {
                    textColor(Color.White)
                    padding(vertical = padding)
                        .background(
                            continuousSelectionColor,
                            HalfSizeShape(true)
                        )
                        .padding(horizontal = padding)
                        .background(selectionColor, RoundedCornerShape(10.dp))
                }

                // Bounds are strict: for a 10th to 14th range, only the 11th, 12th and 13th get
                // the plain band with black text.
                startDate != null && endDate != null && day.date > startDate && day.date < endDate -> {
                    textColor(Color.Black)
                    padding(vertical = padding)
                        .background(continuousSelectionColor)
                }

                // End of a range gets the same layering as the start, with HalfSizeShape(false)
                // for the band.
                day.date == endDate && endDate != null -> {
                    textColor(Color.White)
                    padding(vertical = padding)
                        .background(
                            continuousSelectionColor,
                            HalfSizeShape(false)
                        )
                        .padding(horizontal = padding)
                        .background(selectionColor, RoundedCornerShape(10.dp))
                }

                // Checked after the selection branches, so a selected date that is already past
                // still shows as selected; other past dates get gray text and no background.
                day.date.isBefore(today) -> {
                    textColor(Color.Gray)
                    this
                }

                // Dates from earlier segments are marked only on complex routes, and only when
                // they are neither selected nor past.
                isComplexRoute && previousSegmentDates.contains(day.date) -> {
                    textColor(Color.Black)
                    padding(padding)
                        .background(previousSegmentsColor, RoundedCornerShape(10.dp))
                }

                else -> {
                    // Today is shown in the accent color with no background; every other remaining
                    // day uses black text.
                    textColor(if (day.date == today) primaryColor else Color.Black)
                    this
                }
            }
        }

        // Days from neighbouring months have invisible text, but the band still appears when
        // ContinuousSelectionHelper places them inside the selected range, so the band does not
        // break at month edges.
        DayPosition.InDate -> {
            textColor(Color.Transparent)
            if (startDate != null && endDate != null && ContinuousSelectionHelper.isInDateBetweenSelection(
                    day.date,
                    startDate,
                    endDate
                )
            ) {
                padding(vertical = padding)
                    .background(continuousSelectionColor)
            } else this
        }

        // Same handling as in-dates, using the helper's out-date check for days after the month's
        // end.
        DayPosition.OutDate -> {
            textColor(Color.Transparent)
            if (startDate != null && endDate != null && ContinuousSelectionHelper.isOutDateBetweenSelection(
                    day.date,
                    startDate,
                    endDate
                )
            ) {
                padding(vertical = padding)
                    .background(continuousSelectionColor)
            } else this
        }
    }
}

/**
 * Month name in the default locale, capitalized because some locales return it in lowercase.
 */
fun Month.displayText(short: Boolean = false): String {
    // FULL_STANDALONE gives the form used when the name stands alone, as in a header, rather than
    // inside a full date.
    val style = if (short) TextStyle.SHORT else TextStyle.FULL_STANDALONE
    return getDisplayName(style, Locale.getDefault()).capitalized(Locale.getDefault())
}

/**
 * Weekday label in the default locale, SHORT unless narrow is set, and uppercased only when
 * requested.
 */
fun DayOfWeek.displayText(uppercase: Boolean = false, narrow: Boolean = false): String {
    return getDisplayName(if (narrow) TextStyle.NARROW else TextStyle.SHORT, Locale.getDefault())
        .let { value -> if (uppercase) value.uppercase(Locale.getDefault()) else value }
}

/**
 * Title-cases just the first character if it is lowercase and leaves the rest as is; an empty
 * string is returned unchanged.
 */
fun String.capitalized(locale: Locale): String {
    return if (isNotEmpty()) {
        replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(locale) else it.toString()
        }
    } else this
}
