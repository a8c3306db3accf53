/*
 * Renders the flight search form as one scrolling list: a card per flight segment, an optional
 * add-segment button, a passengers field, the search button, a simple/complex route toggle, a
 * horizontal strip of recent searches and an optional geolocation banner. TicketSearchScreen keeps
 * no form state of its own. Segments, the passenger result and the enable flags come in as
 * parameters, and every tap goes back out through a callback; segment callbacks carry the
 * segment's list index. The one thing it fetches itself is recent searches: it asks the view model
 * to load history once and collects its recentSearches flow. The smaller composables and the two
 * date-range formatters are the building blocks of that form.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.evtetec.android.R
import com.evtetec.android.ui.orders.ui.theme.backgroundColor
import com.evtetec.core.common.utils.appLocale
import com.evtetec.core.common.utils.formatDayMonth
import com.evtetec.core.common.utils.formatDayMonthShort
import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import com.evtetec.presentation.viewModel.main.FlightSearchViewModel
import com.evtetec.presentation.viewModel.main.LocationState
import com.evtetec.presentation.viewModel.searchWidget.PassengersResult
import java.time.LocalDate
import java.util.Locale

/**
 * Stateless with respect to the form: the caller owns segments and flags and recomposes this
 * screen with new values after handling a callback. The view model is only used for loading and
 * observing search history.
 */
@Composable
fun TicketSearchScreen(
    viewModel: FlightSearchViewModel,
    segments: List<FlightSegment>,
    result: PassengersResult?,
    isComplexRoute: Boolean,
    isSearchEnabled: Boolean,
    isAddFlightEnabled: Boolean,
    locationState: LocationState,
    showBanner: Boolean,
    onSwapClick: (Int) -> Unit,
    onFromClick: (Int) -> Unit,
    onToClick: (Int) -> Unit,
    onDateClick: (Int) -> Unit,
    onPassengersClick: () -> Unit,
    onSearchClick: () -> Unit,
    onComplexRouteClick: () -> Unit,
    onAddFlightClick: () -> Unit,
    onDeleteClick: (Int) -> Unit,
    onGeolocationClick: () -> Unit,
    onCloseBannerClick: () -> Unit,
    onRecentSearchClick: (SearchAviaParams) -> Unit,
) {
    // LocalActivity can be null when the composable is not hosted in an activity; every step of
    // the status-bar effect then becomes a no-op through the null checks.
    val activity = LocalActivity.current

    // Keyed on activity, so the effect runs again if the hosting activity changes. Setting
    // isAppearanceLightStatusBars to false asks the system for light status-bar icons, which stay
    // readable over the dark app bar.
    DisposableEffect(activity) {
        val window = activity?.window
        val insetsController = if (window != null) {
            WindowCompat.getInsetsController(window, window.decorView)
        } else null

        insetsController?.isAppearanceLightStatusBars = false

        onDispose {
            if (insetsController != null) {
                insetsController.isAppearanceLightStatusBars = false
            }
        }
    }

    // Keyed on Unit, so history is requested once each time the screen enters composition, not on
    // every recomposition. Leaving the screen and coming back requests it again.
    LaunchedEffect(Unit) {
        viewModel.getSearchHistory()
    }

    // Collected as Compose state, so every new list emitted by the view model recomposes the
    // recent-searches item.
    val recentSearches by viewModel.recentSearches.collectAsState()
    // Created here rather than inside RecentSearchesSection so that the effect below can drive the
    // scroll position. It survives recompositions while the screen stays composed.
    val recentSearchListState = rememberLazyListState()

    // Each time the history list changes, the strip jumps back to its first card. It is skipped
    // for an empty list because RecentSearchesSection then returns early and no LazyRow exists to
    // scroll.
    LaunchedEffect(recentSearches) {
        if (recentSearches.isNotEmpty()) {
            recentSearchListState.scrollToItem(0)
        }
    }
    var showCard by remember { mutableStateOf(true) }

    LaunchedEffect(locationState) {
        if (locationState is LocationState.Success) {
            showCard = false
        }
    }

    // The Scaffold places CommonLogoTopBar above the content. innerPadding keeps the list below
    // that bar, and the 80dp bottom content padding leaves free space after the last item.
    Scaffold(
        topBar = { CommonLogoTopBar() },
        containerColor = backgroundColor,
        modifier = Modifier.background(backgroundColor)
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(bottom = 80.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Сегменты
            items(
                count = segments.size,
                key = { index -> segments[index].id },
                contentType = { "segment" }
            ) { index ->
                val segment = segments[index]
                // Every card after the first gets the larger top gap (20dp instead of 7dp in
                // TicketCard), which separates segments visually.
                val extraTop = index > 0

                // Each per-card lambda binds the item index. For example, tapping From on the
                // third card calls onFromClick(2). Items are keyed by segment.id, so deleting a
                // middle segment keeps the remaining cards' identity instead of shifting it by
                // position.
                TicketCard(
                    segment = segment,
                    index = index,
                    extraTopPadding = extraTop,
                    onSwapClick = { onSwapClick(index) },
                    onFromClick = { onFromClick(index) },
                    onToClick = { onToClick(index) },
                    onDateClick = { onDateClick(index) },
                    onDeleteClick = { onDeleteClick(index) }
                )
            }

            // Кнопка "Добавить рейс"
            item(key = "add_flight_button") {
                // The list item always exists, but while hidden AnimatedVisibility takes no space.
                // When isComplexRoute is true the button is shown, and isAddFlightEnabled only
                // decides whether it accepts taps.
                AnimatedVisibility(
                    visible = isComplexRoute,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    TextButton(
                        onClick = onAddFlightClick,
                        enabled = isAddFlightEnabled,
                        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.White
                        )
                    ) {
                        // The button text comes from the search_avia_add_segment string resource
                        // and is tinted white by the textButtonColors above.
                        Text(text = stringResource(R.string.search_avia_add_segment), fontSize = 16.sp)
                    }
                }
            }

            // Пассажиры
            item(key = "passengers") {
                // Until a PassengersResult exists the gray label is shown. Once result is
                // non-null, the text from formatPassengersText replaces it in black.
                PassengersType(
                    label = stringResource(R.string.search_avia_passengers),
                    value = result?.let { formatPassengersText(it) },
                    onClick = onPassengersClick
                )
            }

            // Кнопка поиска
            item(key = "search_button") {
                // isSearchEnabled comes from the caller, and a disabled Button ignores taps and
                // uses the default disabled colors instead of the dark-blue ones.
                Button(
                    onClick = onSearchClick,
                    enabled = isSearchEnabled,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 12.dp)
                        .height(48.dp),
                    shape = RoundedCornerShape(28.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.button_background_dark_blue),
                        contentColor = colorResource(R.color.button_text_white)
                    )
                ) {
                    Text(
                        text = stringResource(R.string.search_avia_search),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }

            // This toggle is always shown in complex-route mode, so the user can switch back.
            // Otherwise its visibility follows isAddFlightEnabled.
            item(key = "route_mode_button") {
                AnimatedVisibility(
                    visible = isComplexRoute || isAddFlightEnabled,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextButton(
                            onClick = onComplexRouteClick,
                            colors = ButtonDefaults.textButtonColors(
                                contentColor = Color.White
                            )
                        ) {
                            // The label names the mode the tap switches to: the
                            // search_avia_simple_route string while in complex mode,
                            // search_avia_complex_route otherwise. The same onComplexRouteClick
                            // handles both directions.
                            Text(
                                text = stringResource(
                                    if (isComplexRoute) {
                                        R.string.search_avia_simple_route
                                    } else {
                                        R.string.search_avia_complex_route
                                    }
                                ),
                                fontSize = 16.sp
                            )
                        }
                    }
                }
            }

            // The item is always present. When there is no history, RecentSearchesSection draws
            // nothing, so the key stays stable as history appears.
            item(key = "recent_searches") {
                RecentSearchesSection(
                    recentSearches = recentSearches,
                    onRecentSearchClick = onRecentSearchClick,
                    recentSearchListState = recentSearchListState
                )
            }

            // The banner item is added only while showBanner is true. The close button just
            // reports onCloseBannerClick, and the item disappears only if the caller then passes
            // showBanner as false.
            if (showBanner) {
                item(key = "geolocation_widget") {
                    LocationCard(
                        onGeolocationClick = onGeolocationClick,
                        onCloseClick = onCloseBannerClick,
                    )
                }
            }
        }
    }
}

/**
 * The background fills the fixed toolbar_height box, and statusBarsPadding is applied after it.
 * The status-bar inset is therefore taken out of that fixed height, not added to it: the colored
 * area reaches under the status bar and the logo starts below the inset.
 */
@Composable
fun CommonLogoTopBar() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.toolbar_height))
            .background(colorResource(R.color.app_bar_background))
            .statusBarsPadding()
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_logo_awad),
            contentDescription = "App logo",
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = dimensionResource(R.dimen.indent_x2),
                    top = dimensionResource(R.dimen.toolbar_logo_top_padding)
                )
        )
    }
}

/**
 * With a null value only the gray label is drawn. With a value, the name takes the remaining width
 * through weight(1f) and the code sits at the right edge in smaller gray text. A non-null value
 * with a null code shows just the name.
 */
@Composable
fun TicketInputFieldWithCode(
    label: String,
    value: String?,
    code: String?,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(Color.White)
            .padding(horizontal = 12.dp, vertical = 14.dp)
    ) {
        if (value == null) {
            Text(
                text = label,
                color = Color.Gray,
                fontSize = 16.sp
            )
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = value,
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 16.sp
                )
                code?.let {
                    Text(
                        text = it,
                        color = Color.Gray,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

/**
 * Shows the value in black, or the label in gray as a placeholder when the value is null. Unlike
 * TicketInputFieldWithCode, any trailing content is drawn in both cases.
 */
@Composable
fun TicketInputField(
    label: String,
    value: String?,
    trailingContent: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = value ?: label,
                modifier = Modifier.weight(1f),
                color = if (value != null) Color.Black else Color.Gray,
                fontSize = 16.sp
            )
            trailingContent?.invoke()
        }
    }
}

/**
 * Wraps TicketInputField in the same rounded, dark card styling that TicketCard uses, so the
 * passengers field matches the segment cards.
 */
@Composable
fun PassengersType(
    label: String,
    value: String?,
    trailingContent: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF1A1C23)
        )
    ) {
        TicketInputField(
            label = label,
            value = value,
            trailingContent = trailingContent,
            onClick = onClick
        )
    }

}

/**
 * One segment's From, To and Dates fields in a card, with swap and delete buttons overlaid on the
 * card's right edge. Each field tap is forwarded unchanged to the matching callback.
 */
@Composable
fun TicketCard(
    segment: FlightSegment,
    index: Int,
    extraTopPadding: Boolean = false,
    onSwapClick: () -> Unit,
    onFromClick: () -> Unit,
    onToClick: () -> Unit,
    onDateClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    val context = LocalContext.current
    // The app locale is read from the context rather than the system default, so dates follow the
    // app's chosen language.
    val locale = context.appLocale()
    // Only departure, arrival and departure date count. A segment with just a returnDate still
    // counts as empty.
    val hasSegmentData = segment.departureAirport != null ||
            segment.arrivalAirport != null ||
            segment.date != null

    // The actions are hidden only for the first two segments while they are empty. For example,
    // index 1 with nothing set hides them, index 1 with only an arrival airport shows them, and
    // index 2 always shows them.
    val shouldHideActions = index <= 1 && !hasSegmentData
    // The outer Box exists so that the action buttons can be aligned and offset over the card's
    // edges instead of being laid out inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (extraTopPadding) 20.dp else 7.dp)
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFF1A1C23)
            ),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TicketInputFieldWithCode(
                    label = stringResource(R.string.search_avia_from),
                    value = segment.departureAirport?.name,
                    code = segment.departureAirport?.code,
                    onClick = onFromClick
                )
                HorizontalDivider(
                    color = Color(0xFF2A2D34),
                )
                TicketInputFieldWithCode(
                    label = stringResource(R.string.search_avia_to),
                    value = segment.arrivalAirport?.name,
                    code = segment.arrivalAirport?.code,
                    onClick = onToClick
                )
                HorizontalDivider(
                    color = Color(0xFF2A2D34),
                )
                val date = segment.date
                val returnDate = segment.returnDate
                // Both dates give a range through formatDateRange, and only a departure date gives
                // a single day. With no departure date the result is null and the Dates label
                // shows, even if returnDate is set.
                val dateText = when {
                    date != null && returnDate != null ->
                        formatDateRange(date, returnDate, locale)

                    date != null ->
                        date.formatDayMonth(locale)

                    else -> null
                }
                // The trailing icon is decoration only (contentDescription is null). Taps anywhere
                // on the field go to onDateClick.
                TicketInputField(
                    label = stringResource(R.string.search_avia_dates),
                    value = dateText,
                    trailingContent = {
                        Icon(
                            imageVector = Icons.Default.SwapHoriz,
                            contentDescription = null,
                            tint = Color(0xFF38A9FF)
                        )
                    },
                    onClick = onDateClick
                )
            }
        }

        // The buttons are declared after the Card inside the Box, so they are drawn on top of it.
        if (!shouldHideActions) {
            // Aligned to the top-right corner, then pulled 10dp inward and 38dp down, so the 36dp
            // touch target sits over the card's right edge between the From and To fields.
            IconButton(
                onClick = onSwapClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-10).dp, y = 38.dp)
                    .size(36.dp)
            ) {
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .background(Color(0xFF38A9FF), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.SwapVert,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }

            // Aligned to the top-right corner, then shifted 5dp right and 10dp up, so it sticks
            // out past the card's corner.
            IconButton(
                onClick = onDeleteClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 5.dp, y = (-10).dp)
                    .size(32.dp)
            ) {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(Color.White, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = Color(0xFF1D6CF2),
                        modifier = Modifier.size(12.dp)
                    )
                }
            }
        }
    }
}

/**
 * Horizontal strip of previous searches. Each card shows the route codes, the dates and the
 * passenger summary, and passes the whole SearchAviaParams back when tapped.
 */
@Composable
fun RecentSearchesSection(
    recentSearches: List<SearchAviaParams>,
    onRecentSearchClick: (SearchAviaParams) -> Unit,
    recentSearchListState: LazyListState,
) {
    // Returning before anything is composed means an empty history adds no card and no header
    // text.
    if (recentSearches.isEmpty()) return

    val context = LocalContext.current
    val locale = context.appLocale()

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF242934)
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.search_avia_recent_search),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = recentSearchListState,
                contentPadding = PaddingValues(start = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(
                    count = recentSearches.size,
                    key = { recentSearches[it].id },
                    contentType = { "recent_search" }
                ) { index ->
                    val searchItem = recentSearches[index]
                    // Each segment becomes "from — to" using airport codes, and segments are
                    // joined with " - ". For example, two segments AAA→BBB and BBB→CCC give "AAA —
                    // BBB - BBB — CCC".
                    val title = searchItem.segments.joinToString(" - ") { segment ->
                        val fromCode = segment.departureAirport.code
                        val toCode = segment.arrivalAirport.code
                        "$fromCode — $toCode"
                    }
                    // The first segment's date goes through unixSecondsToLocalDate. With more than
                    // one segment, the text is a short range from that date to the last segment's
                    // date; with one segment it is a single short day. With no segments or no
                    // first date, there is no date text.
                    val date = searchItem.segments.firstOrNull()?.date?.let { unixSecondsToLocalDate(it) }?.let {
                        if (searchItem.segments.size > 1)
                            formatDateRangeShort(it, unixSecondsToLocalDate(searchItem.segments.last().date), locale)
                        else
                            it.formatDayMonthShort(locale)
                    }
                    // The saved counts and travel class are wrapped in a PassengersResult so that
                    // formatPassengersText can be reused. This keeps the card's passenger wording
                    // the same as the passengers field on the form.
                    RecentSearchCard(
                        routeTitle = title,
                        subtitle = "$date · ${formatPassengersText(PassengersResult(searchItem.adultCount, searchItem.childCount, searchItem.infantCount, searchItem.travelClass))}",
                        onClick = { onRecentSearchClick(searchItem) },
                        modifier = Modifier.width(220.dp)
                    )
                }
            }
        }
    }
}

/**
 * The whole card is clickable through Card's onClick. The title is limited to one line with an
 * ellipsis, while the subtitle can wrap.
 */
@Composable
fun RecentSearchCard(
    routeTitle: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF414857)
        ),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = routeTitle,
                color = Color.White,
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = subtitle,
                color = Color(0xFF8C8F99),
                fontSize = 13.sp
            )
        }
    }
}

/**
 * A tap anywhere on the card calls onGeolocationClick. The close IconButton handles its own taps,
 * so closing does not also trigger the geolocation action.
 */
@Composable
fun LocationCard(
    onGeolocationClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clip comes before background and clickable, so both the fill and the touch ripple keep the
    // 16dp rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF242934))
            .clickable(onClick = onGeolocationClick)
    ) {
        // Fills the card and draws a horizontal gradient that fades to transparent over the left
        // 45% of the width. For example, on a 400px-wide card it runs from 0 to 180px, and beyond
        // that the default clamp keeps the last, transparent color. It is declared before the Row,
        // so the text and icons sit above it.
        Canvas(modifier = Modifier.matchParentSize()) {
            drawRect(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0x30F54A7A),
                        Color(0x20F54A7A),
                        Color(0x00F54A7A)
                    ),
                    startX = 0f,
                    endX = size.width * 0.45f
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(id = com.evtetec.core.R.drawable.ic_union_mark),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color(0xFFFF4A7A)
                )
                Text(
                    text = stringResource(R.string.search_avia_geo_widget),
                    color = Color.White,
                    fontSize = 16.sp,
                    lineHeight = 22.sp
                )
            }

            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.size(24.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * When start and end fall in the same month and year, start shows only its day number. For
 * example, the 3rd to the 10th of one month gives "3 — " followed by the formatted end date. The
 * year is compared too, so the same month in different years prints both dates in full.
 */
fun formatDateRange(start: LocalDate, end: LocalDate, locale: Locale): String {
    return if (start.month == end.month && start.year == end.year) {
        "${start.dayOfMonth} — ${end.formatDayMonth(locale)}"
    } else {
        "${start.formatDayMonth(locale)} — ${end.formatDayMonth(locale)}"
    }
}

/**
 * Same rule as formatDateRange, but built with the short day-month formatter. It is used by the
 * recent-search cards, while TicketCard uses the full version.
 */
fun formatDateRangeShort(start: LocalDate, end: LocalDate, locale: Locale): String {
    return if (start.month == end.month && start.year == end.year) {
        "${start.dayOfMonth} — ${end.formatDayMonthShort(locale)}"
    } else {
        "${start.formatDayMonthShort(locale)} — ${end.formatDayMonthShort(locale)}"
    }
}
