/*
 * Renders one sub-screen of the flight search flow and wires its user actions to the view models
 * that own the segments, passengers, fares, calendar and city lists. SearchScreenContent picks the
 * branch from the screen string: the main form, a city picker for one segment's origin or
 * destination, or a calendar for one segment. The picker and calendar branches, and the private
 * handlers they call, check that the segment index still exists and fall back to "main" if not.
 * Each handler writes the changed segment back through SearchFlightSegmentsViewModel.updateSegment
 * and then asks getNextScreen where to go. submitSearch turns the finished segments and passengers
 * into SearchAviaParams.
 */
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

/**
 * Log tag used by the geolocation and banner callbacks on the main form.
 */
private const val TAG = "SearchRoute"

/**
 * Handles the UI content switch for a single Compose navigation destination.
 *
 * Invoked from AnimatedContent in SearchRoute.
 * screen identifies the current sub-screen:
 *   "main"             – main search form
 *   "select_from_N"    – city selection for the origin of segment N
 *   "select_to_N"      – city selection for the destination of segment N
 *   "date_N"           – calendar for segment N
 */
@Composable
internal fun AnimatedContentScope.SearchScreenContent(
    screen: String,
    segments: List<FlightSegment>,
    canSearch: Boolean,
    isValid: Boolean,
    isComplexRoute: Boolean,
    passengersResult: PassengersResult?,
    locationState: LocationState,
    showLocationBanner: Boolean,
    calendarSessionId: Int,
    flightSearchViewModel: FlightSearchViewModel,
    searchCityAviaViewModel: SearchCityAviaViewModel,
    bestFaresViewModel: BestFaresViewModel,
    calendarViewModel: CalendarViewModel,
    segmentsViewModel: SearchFlightSegmentsViewModel,
    passengersViewModel: PassengersViewModel,
    airportFinderViewModel: AirportFinderViewModel,
    locationHelper: LocationHelper,
    bannerManager: GeolocationBannerManager,
    coroutineScope: CoroutineScope,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    onShowLocationBannerChange: (Boolean) -> Unit,
    onShowPermissionDialog: () -> Unit,
    onOpenScreen: (String) -> Unit,
    onSearchClick: (SearchAviaParams) -> Unit,
    onRecentClick: (SearchAviaParams) -> Unit,
    onBack: () -> Unit,
    onNavigateToPassengersBottomSheet: () -> Unit,
) {
    // A screen matching none of these prefixes renders nothing.
    when {
        // ── Main search form ──────────────────────────────────────────────
        screen == "main" -> {
            // The main form gets read-only state (segments, validity flags, location and banner
            // state), and every edit comes back through the callbacks below.
            TicketSearchScreen(
                viewModel = flightSearchViewModel,
                segments = segments,
                result = passengersResult,
                isComplexRoute = isComplexRoute,
                isSearchEnabled = canSearch,
                isAddFlightEnabled = isValid,
                locationState = locationState,
                showBanner = showLocationBanner,
                onSwapClick = { idx ->
                    if (idx < segments.size) {
                        // Pushes a copy of the segment with its two airports exchanged to the
                        // view model
                        val original = segments[idx]
                        // Exchanges the two airports, so a segment from A to B becomes B to A; the
                        // bounds check above ignores a swap for an index that is no longer in the
                        // list.
                        val updated = original.copy(
                            id = original.id,
                            departureAirport = original.arrivalAirport,
                            arrivalAirport = original.departureAirport
                        )
                        segmentsViewModel.updateSegment(idx, updated)
                    }
                },
                onFromClick = remember {
                    { segIndex: Int ->
                        onOpenScreen("select_from_$segIndex")
                        // The keyless remember keeps the lambda created on first composition of
                        // this branch, so it keeps the onOpenScreen value it captured then.
                        DataForAnalyticsSearchAviaModule.sendFromClick(segIndex)
                    }
                },
                onToClick = remember {
                    { segIndex: Int ->
                        onOpenScreen("select_to_$segIndex")
                        DataForAnalyticsSearchAviaModule.sendToClick(segIndex)
                    }
                },
                onDateClick = remember {
                    { segIndex: Int ->
                        onOpenScreen("date_$segIndex")
                        DataForAnalyticsSearchAviaModule.sendDataClick(segIndex)
                    }
                },
                onPassengersClick = remember(onNavigateToPassengersBottomSheet) {
                    {
                        // Keyed on onNavigateToPassengersBottomSheet, so a new lambda is built if
                        // that callback changes.
                        onNavigateToPassengersBottomSheet()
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
                onComplexRouteClick = {
                    val isComplex = segmentsViewModel.isComplexRoute.value
                    if (isComplex) {
                        // The mode is read before toggleComplexRoute, so the event names the mode
                        // being switched to: a complex route that is true sends the one-way event.
                        DataForAnalyticsSearchAviaModule.sendOneWayRouteClick()
                    } else {
                        DataForAnalyticsSearchAviaModule.sendComplexRouteClick()
                    }
                    segmentsViewModel.toggleComplexRoute()
                },
                onAddFlightClick = {
                    segmentsViewModel.addSegment()
                    DataForAnalyticsSearchAviaModule.sendAddRouteClick()
                },
                onDeleteClick = { index ->
                    segmentsViewModel.removeSegment(index)
                    bestFaresViewModel.clearBestFares()
                    DataForAnalyticsSearchAviaModule.sendDeleteClick(index)
                },
                onGeolocationClick = {
                    if (locationHelper.hasLocationPermission()) {
                        // Location is loaded in coroutineScope, so the click handler returns
                        // without waiting for it.
                        Log.d(TAG, "Using existing permission")
                        coroutineScope.launch {
                            loadCurrentLocation(
                                locationHelper = locationHelper,
                                airportFinderViewModel = airportFinderViewModel
                            )
                        }
                    } else {
                        // A user who has already refused gets the settings dialog; otherwise the
                        // system permission request is launched for fine and coarse location.
                        if (bannerManager.hasUserDeniedOnce()) {
                            Log.d(TAG, "User denied before - showing settings dialog")
                            onShowPermissionDialog()
                        } else {
                            Log.d(TAG, "First request - asking for permission")
                            // The request's result arrives later, so the analytics call below
                            // reports the permission state from before the user answers.
                            permissionLauncher.launch(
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
                onCloseBannerClick = {
                    val closedForever = bannerManager.incrementCloseCount()
                    onShowLocationBannerChange(false)
                    if (closedForever) {
                        // The banner is hidden in both cases; closedForever from
                        // incrementCloseCount only picks which message is logged.
                        Log.d(TAG, "Banner hidden permanently")
                    } else {
                        Log.d(TAG, "Banner hidden until next session")
                    }
                    DataForAnalyticsSearchAviaModule.sendGeolocationCloseClick(
                        locationHelper.hasLocationPermission()
                    )
                },
                onRecentSearchClick = { params ->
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
        screen.startsWith("select_from_") -> {
            // The segment index is the text after the prefix, so "select_from_2" gives 2; a suffix
            // that is not a number makes toInt throw.
            val segIdx = screen.removePrefix("select_from_").toInt()
            // The index can point past the list, for example after a segment is deleted while this
            // screen is on the back stack.
            if (segIdx >= segments.size) {
                // Segment no longer exists: go back to the main form
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) navigates once, after composition, and the return then
                    // skips rendering the picker.
                    onOpenScreen("main")
                }
                return
            }

            // The origin picker excludes the segment's current arrival code, so a segment cannot
            // run from one airport to the same airport.
            val title = stringResource(R.string.search_avia_origin)
            val excluded = segments
                .getOrNull(segIdx)
                ?.arrivalAirport
                ?.code

            // The list and search callbacks only send analytics, and only when the picked city has
            // a cityCode.
            SelectCityScreen(
                title = title,
                searchCityAviaViewModel = searchCityAviaViewModel,
                onBackClick = onBack,
                onCitySelected = { city ->
                    onFromCitySelected(
                        segIdx = segIdx,
                        openScreen = onOpenScreen,
                        segmentsViewModel = segmentsViewModel,
                        segments = segments,
                        selected = city
                    )
                },
                excludedCityCode = excluded,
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
        screen.startsWith("select_to_") -> {
            // This branch mirrors the origin picker, with the departure code excluded and no list
            // or search analytics callbacks.
            val segIdx = screen.removePrefix("select_to_").toInt()
            if (segIdx >= segments.size) {
                // Segment no longer exists: go back to the main form
                LaunchedEffect(Unit) {
                    onOpenScreen("main")
                }
                return
            }

            // Title for the destination picker.
            val title = stringResource(R.string.search_avia_destination)
            val excluded = segments
                .getOrNull(segIdx)
                ?.departureAirport
                ?.code

            // onToCitySelected repeats the bounds check, because the list can change between
            // composing this screen and the user's pick.
            SelectCityScreen(
                title = title,
                searchCityAviaViewModel = searchCityAviaViewModel,
                onBackClick = onBack,
                onCitySelected = { city ->
                    onToCitySelected(
                        segIdx = segIdx,
                        openScreen = onOpenScreen,
                        segmentsViewModel = segmentsViewModel,
                        segments = segments,
                        selected = city
                    )
                },
                excludedCityCode = excluded
            )
        }

        // ── Calendar for segment N ────────────────────────────────────────
        screen.startsWith("date_") -> {
            // The index is taken from the text after "date_", so "date_1" gives segment 1.
            val segIdx = screen.removePrefix("date_").toInt()

            // This uses the same stale-index fallback as the pickers, which sends the user back to
            // "main".
            if (segIdx >= segments.size) {
                // Segment no longer exists: go back to the main form
                LaunchedEffect(Unit) {
                    onOpenScreen("main")
                }
                return
            }

            // After the check above, the index is always within the list for any non-negative
            // value.
            val segment = segments.getOrNull(segIdx)

            // Fares are reloaded only when either airport changes, not when the date changes.
            LaunchedEffect(
                segment?.departureAirport,
                segment?.arrivalAirport
            ) {
                loadBestFaresForSegment(
                    segment = segment,
                    bestFaresViewModel = bestFaresViewModel
                )
            }

            // On a complex route every segment's date, this segment's own date included, is passed
            // to the calendar as previousSegmentDates; one-way and round trips pass an empty set.
            val excluded = if (isComplexRoute) {
                segments
                    .mapNotNull { it.date }
                    .toSet()
            } else {
                emptySet()
            }

            // collectAsState subscribes this composition, so any new fares or calendar state
            // recompose the branch.
            val outboundFaresState = bestFaresViewModel.outboundFares.collectAsState()
            val inboundFaresState = bestFaresViewModel.inboundFares.collectAsState()
            val calendarState = calendarViewModel.state.collectAsState()

            val outboundFares = getBestFaresValue(outboundFaresState)
            val inboundFares = getBestFaresValue(inboundFaresState)

            val calendarUiState = getCalendarValue(calendarState)

            // This is true when the calendar shows exactly the stored one-way choice: segment date
            // D, no return date, calendar start D and no end.
            val isOneWaySelected = segment?.date != null &&
                    segment.returnDate == null &&
                    calendarUiState.startDate == segment.date &&
                    calendarUiState.endDate == null

            // This is true when the calendar start and end equal the stored date and return date.
            val isTwoWaySelected = segment?.date != null &&
                    segment.returnDate != null &&
                    calendarUiState.startDate == segment.date &&
                    calendarUiState.endDate == segment.returnDate

            // The one-way button is offered only outside complex routes, when the calendar allows
            // it, and when the current selection is not already the one that was saved.
            val showOneWay = !isComplexRoute &&
                    calendarUiState.showOneWayButton &&
                    !isOneWaySelected &&
                    !isTwoWaySelected

            // The start the user is picking in the calendar takes priority over the date stored on
            // the segment.
            val segmentDate = calendarUiState.startDate ?: segment?.date

            // The map is rebuilt only when fares, the button state or the reference date changes.
            val basePricesMap = remember(
                outboundFares,
                inboundFares,
                showOneWay,
                segmentDate
            ) {
                // With a departure date known and the one-way button offered, prices are built as
                // a round trip relative to that date, same-day return allowed; otherwise only
                // outbound fares are used.
                if (showOneWay && segmentDate != null) {
                    buildRoundTripPricesMap(
                        outboundState = outboundFares,
                        inboundState = inboundFares,
                        selectedDepartureDate = segmentDate,
                        allowSameDay = true
                    )
                } else {
                    buildPricesMap(bestFaresState = outboundFares)
                }
            }

            // calendarSessionId is passed as the key so the caller can start a fresh calendar
            // session.
            CalendarScreen(
                close = onBack,
                dateSelected = { start, end ->
                    onDateSelected(
                        segIdx = segIdx,
                        openScreen = onOpenScreen,
                        segmentsViewModel = segmentsViewModel,
                        segments = segments,
                        isComplexRoute = isComplexRoute,
                        start = start,
                        end = end
                    )
                },
                preselectedStart = segment?.date,
                preselectedEnd = segment?.returnDate,
                isComplexRoute = isComplexRoute,
                previousSegmentDates = excluded,
                prices = basePricesMap,
                viewModel = calendarViewModel,
                key = calendarSessionId
            )
        }
    }
}

/**
 * This sets the origin of segment segIdx to the picked city, stores the segment and moves to the
 * screen that getNextScreen chooses for the updated segment.
 */
private fun onFromCitySelected(
    segIdx: Int,
    openScreen: (String) -> Unit,
    segmentsViewModel: SearchFlightSegmentsViewModel,
    segments: List<FlightSegment>,
    selected: City
) {
    // The guard protects the list index below; on a stale index it only navigates home.
    if (segIdx >= segments.size) {
        openScreen("main")
        return
    }

    val currentList = segments
    // currentList is the same list that was passed in.
    val current = currentList[segIdx]

    // A new City is built from the picked city's name, code, cityCode and country.
    val updated = current.copy(
        departureAirport = City(
            name = selected.name,
            code = selected.code,
            cityCode = selected.cityCode,
            country = selected.country
        )
    )

    // The update is pushed before navigating, so getNextScreen sees the segment with its new
    // origin.
    segmentsViewModel.updateSegment(segIdx, updated)
    openScreen(getNextScreen(updated, segIdx))
}

/**
 * This is the destination counterpart of onFromCitySelected: it writes arrivalAirport, then
 * navigates by getNextScreen.
 */
private fun onToCitySelected(
    segIdx: Int,
    openScreen: (String) -> Unit,
    segmentsViewModel: SearchFlightSegmentsViewModel,
    segments: List<FlightSegment>,
    selected: City
) {
    // On a stale index the handler returns to the main form without updating anything.
    if (segIdx >= segments.size) {
        openScreen("main")
        return
    }

    val currentList = segments
    val current = currentList[segIdx]

    // The picked city's four fields are copied into a new City for arrivalAirport.
    val updated = current.copy(
        arrivalAirport = City(
            name = selected.name,
            code = selected.code,
            cityCode = selected.cityCode,
            country = selected.country
        )
    )

    // The view model is updated before getNextScreen decides the next screen from the updated
    // segment.
    segmentsViewModel.updateSegment(segIdx, updated)
    openScreen(getNextScreen(updated, segIdx))
}

/**
 * This stores the chosen dates on segment segIdx, then navigates to the screen getNextScreen
 * picks.
 */
private fun onDateSelected(
    segIdx: Int,
    openScreen: (String) -> Unit,
    segmentsViewModel: SearchFlightSegmentsViewModel,
    segments: List<FlightSegment>,
    isComplexRoute: Boolean,
    start: java.time.LocalDate,
    end: java.time.LocalDate?
) {
    // This is the same stale-index guard as in the city handlers.
    if (segIdx >= segments.size) {
        openScreen("main")
        return
    }

    val currentList = segments
    // Analytics report the start under segIdx and an end under segIdx + 1, so a round trip on
    // segment 0 sends events for 0 and 1.
    DataForAnalyticsSearchAviaModule.sendCalendarDateSelected(segIdx, start)
    if (end != null) {
        DataForAnalyticsSearchAviaModule.sendCalendarDateSelected(segIdx + 1, end)
    }
    val current = currentList[segIdx]
    // A return date is kept only outside complex routes; on a complex route any end is dropped and
    // returnDate becomes null.
    val updated = if (!isComplexRoute && end != null) {
        current.copy(date = start, returnDate = end)
    } else {
        current.copy(date = start, returnDate = null)
    }

    // The segment is stored first, so navigation is decided from the saved dates.
    segmentsViewModel.updateSegment(segIdx, updated)
    openScreen(getNextScreen(updated, segIdx))
}

/**
 * This builds SearchAviaParams from the current segments and passengers, saves history and hands
 * the params to onSearchClick.
 */
private fun submitSearch(
    flightSearchViewModel: FlightSearchViewModel,
    onSearchClick: (SearchAviaParams) -> Unit,
    segments: List<FlightSegment>,
    searchCityAviaViewModel: SearchCityAviaViewModel,
    passengersResult: PassengersResult?
) {
    // Every airport present is saved through saveCity before the search params are built,
    // including airports of segments that are still incomplete.
    segments.forEach { seg ->
        seg.departureAirport?.let { searchCityAviaViewModel.saveCity(it) }
        seg.arrivalAirport?.let { searchCityAviaViewModel.saveCity(it) }
    }

    // Each segment must have both airports and a date; any null here makes the !! throw, so this
    // may only run when every segment is filled in.
    val flightSegments = segments.map { seg ->
        val arrival = seg.arrivalAirport!!
        val departure = seg.departureAirport!!
        // The departure and return dates are sent as Unix seconds; a missing return date stays
        // null.
        val departureDate = localDateToUnixSeconds(seg.date!!)
        val returnDate = seg.returnDate?.let { localDateToUnixSeconds(it) }

        SearchFlightSegment(
            arrivalAirport = arrival,
            departureAirport = departure,
            date = departureDate,
            returnDate = returnDate
        )
    }

    val passengers = passengersResult

    // Without a passengers result, the defaults are 1 adult, 0 children, 0 infants and economy
    // class.
    val searchParams = SearchAviaParams(
        segments = flightSegments,
        adultCount = passengers?.adults ?: 1,
        childCount = passengers?.children ?: 0,
        infantCount = passengers?.infants ?: 0,
        travelClass = passengers?.travelClass ?: SearchTravelClass.ECONOMY
    )
    // Only single-segment searches are written to history; a complex route with two segments is
    // not saved.
    if (searchParams.segments.size == 1) {
        flightSearchViewModel.saveSearchHistory(searchParams)
    }

    DataForAnalyticsSearchAviaModule.sendFindClick(searchParams)
    // Analytics are sent before control passes to the caller's onSearchClick.
    onSearchClick(searchParams)
}

// Read the current value of the collected states
private fun getBestFaresValue(state: androidx.compose.runtime.State<BestFaresUiState>): BestFaresUiState {
    // The function is called during composition, so reading value here ties the recomposition to
    // fare updates.
    return state.value
}

private fun getCalendarValue(state: androidx.compose.runtime.State<CalendarUiState>): CalendarUiState {
    // This returns the calendar state that was current when the branch was composed.
    return state.value
}
