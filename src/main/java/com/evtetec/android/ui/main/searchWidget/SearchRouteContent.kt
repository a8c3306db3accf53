package com.evtetec.android.ui.main.searchWidget

import android.Manifest
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.collectAsState
import com.evtetec.android.R
import com.evtetec.android.analytic.DataForAnalyticsSearchAviaModule
import com.evtetec.android.common.utils.GeolocationBannerManager
import com.evtetec.android.common.utils.location.LocationHelper
import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import com.evtetec.domain.models.searchAvia.SearchFlightSegment
import com.evtetec.domain.models.searchAvia.SearchTravelClass
import com.evtetec.presentation.viewModel.main.AirportFinderViewModel
import com.evtetec.presentation.viewModel.main.BestFaresUiState
import com.evtetec.presentation.viewModel.main.BestFaresViewModel
import com.evtetec.presentation.viewModel.main.FlightSearchViewModel
import com.evtetec.presentation.viewModel.main.LocationState
import com.evtetec.presentation.viewModel.main.SearchCityAviaViewModel
import com.evtetec.presentation.viewModel.main.SearchFlightSegmentsViewModel
import com.evtetec.presentation.viewModel.searchWidget.CalendarUiState
import com.evtetec.presentation.viewModel.searchWidget.CalendarViewModel
import com.evtetec.presentation.viewModel.searchWidget.PassengersResult
import com.evtetec.presentation.viewModel.searchWidget.PassengersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val TAG = "SearchRoute"

/**
 * Handles the UI content switch for a single Compose navigation destination.
 *
 * Invoked from AnimatedContent in SearchRoute.
 * targetScreen identifies the current sub-screen:
 *   "main"             – main search form
 *   "select_from_N"    – city selection for the origin of segment N
 *   "select_to_N"      – city selection for the destination of segment N
 *   "date_N"           – calendar for segment N
 */
@Composable
internal fun AnimatedContentScope.SearchRouteContent(
    targetScreen: String,
    flightSearchViewModel: FlightSearchViewModel,
    passengersResult: androidx.compose.runtime.State<PassengersResult?>,
    isComplexRoute: androidx.compose.runtime.State<Boolean>,
    segments: androidx.compose.runtime.State<List<FlightSegment>>,
    segmentsViewModel: SearchFlightSegmentsViewModel,
    searchCityAviaViewModel: SearchCityAviaViewModel,
    bestFaresViewModel: BestFaresViewModel,
    calendarViewModel: CalendarViewModel,
    airportFinderViewModel: AirportFinderViewModel,
    locationState: androidx.compose.runtime.State<LocationState>,
    locationHelper: LocationHelper,
    bannerManager: GeolocationBannerManager,
    locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    showSheet: MutableState<Boolean>,
    showPermissionDialog: MutableState<Boolean>,
    showBanner: MutableState<Boolean>,
    calendarSessionId: MutableState<Int>,
    segmentsList: List<FlightSegment>,
    isSearchEnabled: Boolean,
    isAddFlightEnabled: Boolean,
    coroutineScope: CoroutineScope,
    passengersViewModel: PassengersViewModel,
    openScreen: (String) -> Unit,
    onSearchClick: (SearchAviaParams) -> Unit,
    onRecentClick: (SearchAviaParams) -> Unit,
) {
    // A targetScreen matching none of these prefixes renders nothing.
    when {
        // ── Main search form ──────────────────────────────────────────────
        targetScreen == "main" -> {
            val passengersResultValue = passengersResult.value
            val isComplexRouteValue = isComplexRoute.value
            val locationStateValue = locationState.value
            val showBannerValue = showBanner.value

            TicketSearchScreen(
                flightSearchViewModel = flightSearchViewModel,
                segments = segmentsList,
                passengers = passengersResultValue,
                isComplexRoute = isComplexRouteValue,
                isSearchEnabled = isSearchEnabled,
                isAddFlightEnabled = isAddFlightEnabled,
                locationState = locationStateValue,
                showBanner = showBannerValue,
                onSegmentChange = { idx ->
                    if (idx < segments.value.size) {
                        // Pushes a fresh copy of the segment with its airports to the view model
                        val original = segments.value[idx]
                        val updated = original.copy(
                            id = original.id,
                            departureAirport = original.departureAirport,
                            arrivalAirport = original.arrivalAirport
                        )
                        segmentsViewModel.updateSegment(idx, updated)
                    }
                },
                onOpenFrom = remember {
                    { segIndex: Int ->
                        openScreen("select_from_$segIndex")
                        DataForAnalyticsSearchAviaModule.sendFromClick(segIndex)
                    }
                },
                onOpenTo = remember {
                    { segIndex: Int ->
                        openScreen("select_to_$segIndex")
                        DataForAnalyticsSearchAviaModule.sendToClick(segIndex)
                    }
                },
                onOpenDate = remember {
                    { segIndex: Int ->
                        openScreen("date_$segIndex")
                        DataForAnalyticsSearchAviaModule.sendDataClick(segIndex)
                    }
                },
                onOpenPassengers = remember(showSheet) {
                    {
                        showSheet.value = true
                        DataForAnalyticsSearchAviaModule.sendOnPassengersClick()
                    }
                },
                onSearchClick = {
                    submitSearch(
                        flightSearchViewModel = flightSearchViewModel,
                        onSearchClick = onSearchClick,
                        segments = segments,
                        searchCityAviaViewModel = searchCityAviaViewModel,
                        passengersResult = passengersResult
                    )
                },
                onComplexRouteToggle = {
                    val isComplex = segmentsViewModel.isComplexRoute.value
                    if (isComplex) {
                        DataForAnalyticsSearchAviaModule.sendOneWayRouteClick()
                    } else {
                        DataForAnalyticsSearchAviaModule.sendComplexRouteClick()
                    }
                    segmentsViewModel.toggleComplexRoute()
                },
                onAddSegment = {
                    segmentsViewModel.addSegment()
                    DataForAnalyticsSearchAviaModule.sendAddRouteClick()
                },
                onRemoveSegment = { index ->
                    segmentsViewModel.removeSegment(index)
                    bestFaresViewModel.clearBestFares()
                    DataForAnalyticsSearchAviaModule.sendDeleteClick(index)
                },
                onGeolocationClick = {
                    if (locationHelper.hasLocationPermission()) {
                        Log.d(TAG, "Using existing permission")
                        coroutineScope.launch {
                            loadNearestAirport(
                                locationHelper = locationHelper,
                                airportFinderViewModel = airportFinderViewModel
                            )
                        }
                    } else {
                        if (bannerManager.hasUserDeniedOnce()) {
                            Log.d(TAG, "User denied before - showing settings dialog")
                            showPermissionDialog.value = true
                        } else {
                            Log.d(TAG, "First request - asking for permission")
                            locationPermissionLauncher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            )
                        }
                    }
                    DataForAnalyticsSearchAviaModule.sendGeolocationClick(
                        locationHelper.hasLocationPermission()
                    )
                },
                onBannerClose = {
                    val closedForever = bannerManager.incrementCloseCount()
                    showBanner.value = false
                    if (closedForever) {
                        Log.d(TAG, "Banner hidden permanently")
                    } else {
                        Log.d(TAG, "Banner hidden until next session")
                    }
                    DataForAnalyticsSearchAviaModule.sendGeolocationCloseClick(
                        locationHelper.hasLocationPermission()
                    )
                },
                onRecentRequestClick = { params ->
                    DataForAnalyticsSearchAviaModule.sendSearchHistoryClick(params)
                    segmentsViewModel.loadFromSearchHistory(params)
                    passengersViewModel.set(
                        PassengersResult(
                            adults = params.adultCount,
                            children = params.childCount,
                            infants = params.infantCount,
                            travelClass = params.travelClass
                        )
                    )
                    onRecentClick(params)
                },
            )
        }

        // ── Select FROM airport for segment N ─────────────────────────────
        targetScreen.startsWith("select_from_") -> {
            // The suffix must be a plain integer, or toInt throws NumberFormatException. For
            // example, "select_from_2" gives 2.
            val segIdx = targetScreen.removePrefix("select_from_").toInt()
            // The index may be stale after a segment was removed. Navigation runs from
            // LaunchedEffect rather than during composition, and return skips the rest of this
            // branch.
            if (segIdx >= segments.value.size) {
                // Segment no longer exists: go back to the main form
                LaunchedEffect(Unit) {
                    openScreen("main")
                }
                return
            }

            val title = stringResource(R.string.search_avia_origin)
            // This is the same segment's arrival airport code, or null when none is set yet.
            val excluded = segments.value
                .getOrNull(segIdx)
                ?.arrivalAirport
                ?.code

            SelectCityScreen(
                title = title,
                viewModel = searchCityAviaViewModel,
                onBack = { openScreen("main") },
                onCityFromList = { city ->
                    onFromCitySelected(
                        segIdx = segIdx,
                        openScreen = openScreen,
                        segmentsViewModel = segmentsViewModel,
                        segments = segments,
                        selected = city
                    )
                },
                excludeCode = excluded,
                onCitySelectedFromList = { city ->
                    city.cityCode?.let { code ->
                        DataForAnalyticsSearchAviaModule.sendCitySelectedFromList(segIdx, code)
                    }
                },
                onCitySelectedFromSearch = { city ->
                    city.cityCode?.let { code ->
                        DataForAnalyticsSearchAviaModule.sendCitySelectedFromSearch(segIdx, code)
                    }
                }
            )
        }

        // ── Select TO airport for segment N ───────────────────────────────
        targetScreen.startsWith("select_to_") -> {
            val segIdx = targetScreen.removePrefix("select_to_").toInt()
            if (segIdx >= segments.value.size) {
                // Segment no longer exists: go back to the main form
                LaunchedEffect(Unit) {
                    openScreen("main")
                }
                return
            }

            val title = stringResource(R.string.search_avia_destination)
            // This is the same segment's departure airport code, or null when none is set yet.
            val excluded = segments.value
                .getOrNull(segIdx)
                ?.departureAirport
                ?.code

            SelectCityScreen(
                title = title,
                viewModel = searchCityAviaViewModel,
                onBack = { openScreen("main") },
                onCityFromList = { city ->
                    onToCitySelected(
                        segIdx = segIdx,
                        openScreen = openScreen,
                        segmentsViewModel = segmentsViewModel,
                        segments = segments,
                        selected = city
                    )
                },
                excludeCode = excluded
            )
        }

        // ── Calendar for segment N ────────────────────────────────────────
        targetScreen.startsWith("date_") -> {
            val segIdx = targetScreen.removePrefix("date_").toInt()

            // The index may be stale after a segment was removed, so this goes back to the main
            // form, as in the city screens.
            if (segIdx >= segments.value.size) {
                // Segment no longer exists: go back to the main form
                LaunchedEffect(Unit) {
                    openScreen("main")
                }
                return
            }

            val segment = segments.value.getOrNull(segIdx)

            // Fares reload only when either airport of the segment changes. Picking dates does not
            // refetch.
            LaunchedEffect(
                segment?.departureAirport,
                segment?.arrivalAirport
            ) {
                loadBestFaresForSegment(
                    segment = segment,
                    bestFaresViewModel = bestFaresViewModel
                )
            }

            // On a complex route every date already set on any segment is excluded, including this
            // segment's own date. A simple route excludes nothing.
            val excluded = if (isComplexRoute.value) {
                segments.value
                    .mapNotNull { it.date }
                    .toSet()
            } else {
                emptySet()
            }

            val outboundFaresState = bestFaresViewModel.outboundFares.collectAsState()
            val inboundFaresState = bestFaresViewModel.inboundFares.collectAsState()
            val calendarState = calendarViewModel.state.collectAsState()

            val outboundFares = getBestFaresValue(outboundFaresState)
            val inboundFares = getBestFaresValue(inboundFaresState)

            val calendarUiState = getCalendarValue(calendarState)

            // The calendar's current pick matches the stored one-way date with no end selected.
            val isOneWaySelected = segment?.date != null &&
                    segment.returnDate == null &&
                    calendarUiState.startDate == segment.date &&
                    calendarUiState.endDate == null

            // The calendar's current pick matches both stored dates of the round trip.
            val isTwoWaySelected = segment?.date != null &&
                    segment.returnDate != null &&
                    calendarUiState.startDate == segment.date &&
                    calendarUiState.endDate == segment.returnDate

            // The one-way option is offered only on a simple route, when the calendar allows it,
            // and when the current pick is not already what the segment stores.
            val showOneWay = !isComplexRoute.value &&
                    calendarUiState.showOneWayButton &&
                    !isOneWaySelected &&
                    !isTwoWaySelected

            // A date picked in the calendar takes precedence over the stored segment date.
            val segmentDate = calendarUiState.startDate ?: segment?.date

            // Recomputed only when the fares, the one-way flag or the reference date change.
            val basePricesMap = remember(
                outboundFares,
                inboundFares,
                showOneWay,
                segmentDate
            ) {
                // Round-trip prices need a reference date, so without segmentDate only outbound
                // prices are shown.
                if (showOneWay && segmentDate != null) {
                    buildRoundTripPricesMap(
                        outboundFares = outboundFares,
                        inboundFares = inboundFares,
                        segmentDate = segmentDate,
                        showOneWayButton = true
                    )
                } else {
                    buildPricesMap(outboundFares = outboundFares)
                }
            }

            CalendarScreen(
                onBack = { openScreen("main") },
                onApply = { start, end ->
                    onDateSelected(
                        segIdx = segIdx,
                        openScreen = openScreen,
                        segmentsViewModel = segmentsViewModel,
                        segments = segments,
                        isComplexRoute = isComplexRoute,
                        start = start,
                        end = end
                    )
                },
                initialStart = segment?.date,
                initialEnd = segment?.returnDate,
                isComplexRoute = isComplexRoute.value,
                excludedDates = excluded,
                pricesByDate = basePricesMap,
                calendarViewModel = calendarViewModel,
                sessionId = calendarSessionId.value
            )
        }
    }
}

private fun onFromCitySelected(
    segIdx: Int,
    openScreen: (String) -> Unit,
    segmentsViewModel: SearchFlightSegmentsViewModel,
    segments: androidx.compose.runtime.State<List<FlightSegment>>,
    selected: City
) {
    // This repeats the check because the segment list can shrink between showing the screen and
    // the user's pick.
    if (segIdx >= segments.value.size) {
        openScreen("main")
        return
    }

    val currentList = segments.value
    val current = currentList[segIdx]

    val updated = current.copy(
        arrivalAirport = City(
            name = selected.name,
            code = selected.code,
            cityCode = selected.cityCode,
            country = selected.country
        )
    )

    segmentsViewModel.updateSegment(segIdx, updated)
    // The next screen is chosen from the updated copy, which already holds the new airport.
    openScreen(getNextScreen(updated, segIdx))
}

private fun onToCitySelected(
    segIdx: Int,
    openScreen: (String) -> Unit,
    segmentsViewModel: SearchFlightSegmentsViewModel,
    segments: androidx.compose.runtime.State<List<FlightSegment>>,
    selected: City
) {
    if (segIdx >= segments.value.size) {
        openScreen("main")
        return
    }

    val currentList = segments.value
    val current = currentList[segIdx]

    val updated = current.copy(
        departureAirport = City(
            name = selected.name,
            code = selected.code,
            cityCode = selected.cityCode,
            country = selected.country
        )
    )

    segmentsViewModel.updateSegment(segIdx, updated)
    // The next screen is chosen from the updated copy, which already holds the new airport.
    openScreen(getNextScreen(updated, segIdx))
}

private fun onDateSelected(
    segIdx: Int,
    openScreen: (String) -> Unit,
    segmentsViewModel: SearchFlightSegmentsViewModel,
    segments: androidx.compose.runtime.State<List<FlightSegment>>,
    isComplexRoute: androidx.compose.runtime.State<Boolean>,
    start: java.time.LocalDate,
    end: java.time.LocalDate?
) {
    if (segIdx >= segments.value.size) {
        openScreen("main")
        return
    }

    val currentList = segments.value
    DataForAnalyticsSearchAviaModule.sendCalendarDateSelected(segIdx, start)
    if (end != null) {
        // The end date is logged under the next index, so a round trip on segment 0 sends events
        // for indices 0 and 1.
        DataForAnalyticsSearchAviaModule.sendCalendarDateSelected(segIdx + 1, end)
    }
    val current = currentList[segIdx]
    // A return date is kept only on a simple route. On a complex route the calendar's end date is
    // dropped and returnDate is cleared, so each segment holds one date.
    val updated = if (!isComplexRoute.value && end != null) {
        current.copy(date = start, returnDate = end)
    } else {
        current.copy(date = start, returnDate = null)
    }

    segmentsViewModel.updateSegment(segIdx, updated)
    // The next screen is chosen from the updated copy, which already holds the new dates.
    openScreen(getNextScreen(updated, segIdx))
}

private fun submitSearch(
    flightSearchViewModel: FlightSearchViewModel,
    onSearchClick: (SearchAviaParams) -> Unit,
    segments: androidx.compose.runtime.State<List<FlightSegment>>,
    searchCityAviaViewModel: SearchCityAviaViewModel,
    passengersResult: androidx.compose.runtime.State<PassengersResult?>
) {
    segments.value.forEach { seg ->
        seg.departureAirport?.let { searchCityAviaViewModel.saveCity(it) }
        seg.arrivalAirport?.let { searchCityAviaViewModel.saveCity(it) }
    }

    // Every segment must already have both airports and a departure date here. A missing one
    // throws NullPointerException from !!, after the cities of earlier segments have been saved
    // above.
    val flightSegments = segments.value.map { seg ->
        val arrival = seg.arrivalAirport!!
        val departure = seg.departureAirport!!
        val departureDate = localDateToUnixSeconds(seg.date!!)
        val returnDate = seg.returnDate?.let { localDateToUnixSeconds(it) }

        SearchFlightSegment(
            arrival = arrival,
            departure = departure,
            departureDate = departureDate,
            returnDate = returnDate
        )
    }

    val passengers = passengersResult.value

    // When no passengers were chosen, the search defaults to 1 adult, no children or infants,
    // economy class.
    val searchParams = SearchAviaParams(
        segments = flightSegments,
        adultCount = passengers?.adults ?: 1,
        childCount = passengers?.children ?: 0,
        infantCount = passengers?.infants ?: 0,
        travelClass = passengers?.travelClass ?: SearchTravelClass.ECONOMY
    )
    // Only single-segment searches go into search history. Complex routes are submitted but not
    // saved.
    if (searchParams.segments.size == 1) {
        flightSearchViewModel.saveSearchHistory(searchParams)
    }

    DataForAnalyticsSearchAviaModule.sendFindClick(searchParams)
    onSearchClick(searchParams)
}

// Read the current value of the collected states
private fun getBestFaresValue(state: androidx.compose.runtime.State<BestFaresUiState>): BestFaresUiState {
    return state.value
}

private fun getCalendarValue(state: androidx.compose.runtime.State<CalendarUiState>): CalendarUiState {
    return state.value
}
