/*
 * Builds one recent-search card for a lazy list. It reads the item at the given index and builds a
 * route line from the first segment's airports. It adds a date line and a passenger total, then
 * passes them to RecentSearchCard, whose click returns the whole params.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.android.R
import com.evtetec.core.common.utils.formatDayMonthShort
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import java.util.Locale

internal class RecentSearchesItem(
    private val recentSearches: List<SearchAviaParams>,
    private val locale: Locale,
    private val onRecentSearchClick: (SearchAviaParams) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        items: LazyItemScope,
        index: Int
    ) {
        // The index must be within recentSearches.
        val params = recentSearches[index]
        // A search with no segments renders nothing in its slot.
        val segment = params.segments.firstOrNull() ?: return
        val arrow = stringResource(
            if (segment.isRoundTrip()) R.string.round_trip_arrow else R.string.one_way_arrow
        )
        val routeText =
            "${segment.departureAirport.name} $arrow ${segment.arrivalAirport.name}"
        val departureDate = unixSecondsToLocalDate(segment.date)
        // A return date yields a date range; without one, only the departure day is shown.
        val dateText = segment.returnDate?.let { unixSecondsToLocalDate(it) }?.let { returnDate ->
            formatDateRangeShort(departureDate, returnDate, locale)
        } ?: departureDate.formatDayMonthShort(locale)
        // For example, 2 adults, 1 child and 0 infants give "3" before the passengers word.
        val passengersText =
            "$dateText • ${
                params.adultCount + params.childCount + params.infantCount
            } ${stringResource(R.string.search_avia_pass)}"
        // The card takes 85% of the list parent's width, but never less than 220 dp.
        RecentSearchCard(
            routeText,
            passengersText,
            { onRecentSearchClick(params) },
            with(items) { Modifier.fillParentMaxWidth(0.85f) }.widthIn(min = 220.dp)
        )
    }
}
