/*
 * Drives the flight search widget. The current screen comes as a string from the segments view
 * model: "main", or a name ending in a segment index such as "select_from_0", "select_to_0" or
 * "date_0". That string selects the animated content, the back handling and the bottom-nav
 * visibility. The first segment's departure city is filled either from the early location
 * service's cached result or from runtime location updates. Location permission handling feeds a
 * banner, a two-level denial flag and a settings dialog, and results are re-checked on every
 * resume. The helpers convert between epoch seconds and dates, pick the next unfilled screen for a
 * segment, and build per-date minimum-price maps for one-way and round-trip calendars.
 */
package com.evtetec.android.ui.main.searchWidget

import android.Manifest
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import com.evtetec.android.common.utils.GeolocationBannerManager
import com.evtetec.android.common.utils.location.CachedLocationResult
import com.evtetec.android.common.utils.location.EarlyLocationService
import com.evtetec.android.common.utils.location.LocationHelper
import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import com.evtetec.presentation.viewModel.main.AirportFinderViewModel
import com.evtetec.presentation.viewModel.main.BestFaresUiState
import com.evtetec.presentation.viewModel.main.BestFaresViewModel
import com.evtetec.presentation.viewModel.main.FlightSearchUiState
import com.evtetec.presentation.viewModel.main.FlightSearchViewModel
import com.evtetec.presentation.viewModel.main.LocationState
import com.evtetec.presentation.viewModel.main.MainActivityViewModel
import com.evtetec.presentation.viewModel.main.SearchCityAviaViewModel
import com.evtetec.presentation.viewModel.main.SearchFlightSegmentsViewModel
import com.evtetec.presentation.viewModel.searchWidget.CalendarViewModel
import com.evtetec.presentation.viewModel.searchWidget.PassengersViewModel
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Damping ratio 1 gives a critically damped spring with no overshoot. It is used for every
 * horizontal slide offset in both directions.
 */
private val springSpec: SpringSpec<IntOffset> = spring(dampingRatio = 1f, stiffness = 200f)
/**
 * Fade in and fade out run for 600 ms alongside the spring slide. The two are independent, so the
 * fade may finish before or after the slide settles.
 */
private val fadeSpec: TweenSpec<Float> = tween(durationMillis = 600, easing = FastOutSlowInEasing)

/**
 * Hosts the search widget's navigation and location logic and hands the state, view models and
 * callbacks down to SearchScreenContent.
 */
@Composable
fun SearchRoute(
    passengersViewModel: PassengersViewModel,
    searchCityAviaViewModel: SearchCityAviaViewModel,
    flightSearchViewModel: FlightSearchViewModel,
    segmentsViewModel: SearchFlightSegmentsViewModel,
    bestFaresViewModel: BestFaresViewModel,
    calendarViewModel: CalendarViewModel,
    mainViewModel: MainActivityViewModel,
    airportFinderViewModel: AirportFinderViewModel,
    earlyLocationService: EarlyLocationService,
    onSearchClick: (SearchAviaParams) -> Unit,
    onRecentClick: (SearchAviaParams) -> Unit,
) {
    // The screen string is the single routing key for AnimatedContent, BackHandler, the index sync
    // and the bottom-nav effect below.
    val screen by segmentsViewModel.currentScreen.collectAsState()
    // Saved across configuration changes and bumped only by setScreenWithSession. Opening "date_0"
    // and then "date_1" moves it 0 → 1 → 2, so each opening of a date screen reaches the content
    // with a distinct value.
    var calendarSessionId by rememberSaveable { mutableStateOf(0) }

    val segments by segmentsViewModel.segments.collectAsState()
    val isComplexRoute by segmentsViewModel.isComplexRoute.collectAsState()
    val passengersResult by segmentsViewModel.passengersResult.collectAsState()
    // A list copy is rebuilt only when the segments reference changes, not on every recomposition.
    val segmentsList = remember(segments) { segments.toList() }

    // Переход на экран выбора даты открывает новую сессию календаря
    val setScreenWithSession: (String) -> Unit = { newScreen ->
        if (newScreen.startsWith("date_")) {
            // Only targets with the "date_" prefix count. "select_to_0" and "main" leave the id
            // unchanged.
            calendarSessionId += 1
        }
        segmentsViewModel.setCurrentScreen(newScreen)
    }

    val context = LocalContext.current
    // Both helpers are created once per composition with the current context and reused across
    // recompositions.
    val locationHelper = remember { LocationHelper(context) }
    val bannerManager = remember { GeolocationBannerManager(context) }
    val scope = rememberCoroutineScope()
    
    // The value is read on each recomposition. A change to it restarts the cached-location effect
    // keyed on it below.
    val cachedResult = earlyLocationService.cachedResult.collectAsState().value
    
    // Evaluated on every recomposition, but it only seeds showLocationBanner. The rememberSaveable
    // initializer runs once, and a restored saved value takes precedence.
    val hasLocationPermission = locationHelper.hasLocationPermission()
    var showLocationBanner by rememberSaveable {
        mutableStateOf(
            bannerManager.shouldShowBanner(hasLocationPermission)
        )
    }
    // Set to true by the content through onShowPermissionDialog. Both dialog callbacks only reset
    // it.
    var showPermanentlyDeniedDialog by rememberSaveable { mutableStateOf(false) }
    
    // Применяем кэшированную геолокацию, когда она появилась
    LaunchedEffect(cachedResult) {
        // Keyed only on cachedResult, so segments here is the value captured when the effect
        // launched. With no segments nothing happens, and the cache stays for a later change.
        if (cachedResult is CachedLocationResult.Success && segments.isNotEmpty()) {
            val firstSegment = segments[0]
            // Применяем кэш только если позиция ещё не заполнена
            if (firstSegment.departureAirport == null) {
                // Only the first city of the first country is used. If either list is empty,
                // nothing is applied and the cache is kept.
                val cachedCity = cachedResult.data.countries.firstOrNull()?.cities?.firstOrNull()
                val cachedCountry = cachedResult.data.countries.firstOrNull()
                if (cachedCity != null && cachedCountry != null) {
                    // A default-locale language of "ru" selects the nameRu fields. Every other
                    // language selects nameEn.
                    val isRussian = java.util.Locale.getDefault().language == "ru"
                    val cityName = if (isRussian) cachedCity.nameRu else cachedCity.nameEn
                    val countryName = if (isRussian) cachedCountry.nameRu else cachedCountry.nameEn
                    // Both code and cityCode receive the same city code from the location data.
                    val cachedCityAvia = City(
                        name = cityName,
                        code = cachedCity.city,
                        cityCode = cachedCity.city,
                        country = countryName
                    )
                    searchCityAviaViewModel.saveCity(cachedCityAvia)
                    segmentsViewModel.updateSegment(
                        0,
                        firstSegment.copy(departureAirport = cachedCityAvia)
                    )
                    Log.d("SearchRoute", "Used cached result: $cityName")
                    // The cache is cleared only after a successful fill. If the departure was
                    // already set or no city exists, the cached result stays untouched.
                    earlyLocationService.clearCache()
                    showLocationBanner = false
                }
            }
        }
    }
    
    // Runtime location results from the airport finder arrive here and are handled separately from
    // the early cached result.
    val locationState by airportFinderViewModel.locationState.collectAsState()
    
    // Обработка runtime обновлений геолокации (не кэша)
    LaunchedEffect(locationState) {
        // Unlike the cached branch, a found city is saved to searchCityAviaViewModel even when the
        // departure is already filled. Only the segment update is conditional, and the banner is
        // hidden whenever a city is found and segments exist.
        when (val state = locationState) {
            is LocationState.Success -> {
                val firstCity = state.city.countries.firstOrNull()?.cities?.firstOrNull()
                val firstCountry = state.city.countries.firstOrNull()
                
                if (firstCity != null && firstCountry != null) {
                    // Проверяем segments.isNotEmpty() перед доступом к segments[0]
                    if (segments.isNotEmpty()) {
                        val isRussian = java.util.Locale.getDefault().language == "ru"
                        val cityName = if (isRussian) firstCity.nameRu else firstCity.nameEn
                        val countryName = if (isRussian) firstCountry.nameRu else firstCountry.nameEn
                        
                        val cachedCity = City(
                            name = cityName,
                            code = firstCity.city,
                            cityCode = firstCity.city,
                            country = countryName
                        )
                        
                        // Сохраняем город в SearchCityAviaViewModel
                        searchCityAviaViewModel.saveCity(cachedCity)
                        
                        // Заполняем пункт вылета первого сегмента, если он пуст
                        val firstSegment = segments[0]
                        if (firstSegment.departureAirport == null) {
                            segmentsViewModel.updateSegment(
                                0,
                                firstSegment.copy(departureAirport = cachedCity)
                            )
                        }
                        showLocationBanner = false
                    }
                }
            }
            is LocationState.Empty -> {
                // Город не найден
                Log.d("SearchRoute", "No cities found in response")
            }
            is LocationState.Error -> {
                // Ошибка геолокации — только логируем
                Log.e("SearchRoute", "Location error: ${state.message}")
            }
            else -> Unit
        }
    }
    
    // The launcher requests fine and coarse location together. Either grant counts as success, and
    // a key missing from the result map counts as denied.
    val permissionLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
        contract = androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        val coarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false

        // This is reached only when both permissions are refused. The banner is hidden in both
        // denial levels, but only the second denial sets isPermanentlyHidden.
        if (!fineLocationGranted && !coarseLocationGranted) {
            Log.d("SearchRoute", "Permission denied")
            
            // Реализация двух уровней отказа
            if (bannerManager.hasUserDeniedOnce()) {
                // Вторая попытка — скрываем баннер навсегда
                Log.d("SearchRoute", "Second denial - hiding banner permanently")
                bannerManager.isPermanentlyHidden = true
            } else {
                // Первая попытка — отметим, что был отказ, чтобы в следующий клик открыть настройки
                Log.d("SearchRoute", "First denial - will show settings dialog on next attempt")
                bannerManager.setUserDeniedOnce(true)
            }
            showLocationBanner = false
        } else {
            Log.d("SearchRoute", "Permission granted")
            // Сбрасываем флаги отказов при успешном разрешении
            bannerManager.setUserDeniedOnce(false)
            // Recording true here means the next ON_RESUME sees no false → true transition, so it
            // does not start a second location fetch.
            bannerManager.lastPermissionState = true
            showLocationBanner = false
            
            // Запускаем получение геолокации после получения разрешения
            scope.launch {
                // Runs in the composition's coroutine scope, which is cancelled when SearchRoute
                // leaves composition.
                loadCurrentLocationFromLauncher(locationHelper, airportFinderViewModel)
            }
        }
    }

    // Диалог перехода в настройки
    if (showPermanentlyDeniedDialog) {
        // Dismissing and confirming both just close the dialog. No state in this function changes
        // otherwise.
        LocationPermissionDialog(
            { showPermanentlyDeniedDialog = false },
            { showPermanentlyDeniedDialog = false }
        )
    }

    // Добавляем Lifecycle Observer для отслеживания изменений разрешения в настройках
    val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
    // removed in onDispose.
    DisposableEffect(lifecycleOwner) {
        val observer = androidx.lifecycle.LifecycleEventObserver { _: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                // Обновляем список последних поисков при возврате на экран
                flightSearchViewModel.getSearchHistory()
                
                // Проверяем разрешение при возврате на экран
                val hasPermission = locationHelper.hasLocationPermission()
                // The previous permission state is compared with the current one to detect changes
                // made while the app was in the background.
                val lastState = bannerManager.lastPermissionState

                // A true → false change recomputes the banner from bannerManager. A state that was
                // already false leaves showLocationBanner as it was.
                if (lastState && !hasPermission) {
                    // Разрешение было выдано, а теперь отозвано — вероятно, «Только в этот раз»
                    Log.d("SearchRoute", "Permission was revoked (probably 'Only this time')")
                    showLocationBanner = bannerManager.shouldShowBanner(hasPermission)
                }

                // A false → true change resets the denial state and starts a fetch. A true → true
                // change only hides the banner, because the state is already recorded.
                if (hasPermission) {
                    // Если разрешение есть — скрываем баннер
                    showLocationBanner = false
                    
                    // Если только что получили разрешение (переход из false в true)
                    if (!lastState) {
                        Log.d("SearchRoute", "Permission granted from settings - fetching location")
                        bannerManager.resetDenialState()
                        
                        // Запускаем получение геолокации после получения разрешения из настроек
                        scope.launch {
                            loadCurrentLocationOrWarn(locationHelper, airportFinderViewModel)
                        }
                    }
                }
                
                // Обновляем кэш состояния
                bannerManager.lastPermissionState = hasPermission
                
                // Logs the previous and current permission state together with the resulting
                // banner visibility.
                Log.d("SearchRoute", "ON_RESUME: last=$lastState, current=$hasPermission, showBanner=$showLocationBanner")
            }
        }
        
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Синхронизация segments.size → screen
    LaunchedEffect(segments.size, screen) {
        // The trailing "_N" part of the screen name is read as a segment index. For example,
        // "date_2" with two segments gives 2 >= 2 and returns to main. A non-numeric suffix ends
        // the effect with no change.
        val currentScreen = screen
        if (currentScreen != "main") {
            val parts = currentScreen.split("_")
            if (parts.size >= 2) {
                val idx = parts.last().toIntOrNull() ?: return@LaunchedEffect
                if (idx >= segments.size) {
                    // Routed through setScreenWithSession. Because "main" has no "date_" prefix,
                    // the calendar session id is not bumped.
                    setScreenWithSession("main")
                }
            }
        }
    }

    // Обновляем видимость bottom-nav и навигации
    LaunchedEffect(screen) {
        // The bottom navigation is shown only while the main screen is displayed.
        val isMain = screen == "main"
        mainViewModel.onBottomNavVisibilityChanged(isMain)
    }

    // On any sub-screen, system back returns to main. On main the handler is disabled, so back is
    // not intercepted there.
    BackHandler(enabled = screen != "main") {
        setScreenWithSession("main")
    }

    // Saved across configuration changes, so an open sheet stays open after recreation.
    var showPassengersSheet by rememberSaveable { mutableStateOf(false) }

    if (showPassengersSheet) {
        // Инициализируем ViewModel при открытии BottomSheet
        LaunchedEffect(Unit) {
            // Keyed on Unit inside the if, so it runs every time the sheet enters composition. It
            // seeds the view model from the last applied result or resets it, and dismissing never
            // writes back.
            if (passengersResult != null) {
                passengersViewModel.set(passengersResult!!)
            } else {
                passengersViewModel.reset()
            }
        }
        // Only onApply stores a new passengers result in segmentsViewModel. Dismissing just closes
        // the sheet.
        PassengersBottomSheet(
            viewModel = passengersViewModel,
            onApply = {
                segmentsViewModel.setPassengersResult(it)
                showPassengersSheet = false
            },
            onDismiss = {
                showPassengersSheet = false
            }
        )
    }

    // Search UI state is only logged below. Navigation to results goes through onSearchClick.
    val searchUiState by flightSearchViewModel.searchUiState.collectAsState()
    // Обработка состояния UI для отладки
    LaunchedEffect(searchUiState) {
        when (val state = searchUiState) {
            is FlightSearchUiState.ValidationError -> {
                state.errors.forEach { Log.e("SearchRoute", it) }
            }
            is FlightSearchUiState.Success -> {
                Log.d("SearchRoute", "Search params: ${state.searchParams.toSearchString()}")
            }
            is FlightSearchUiState.Error -> {
                Log.e("SearchRoute", state.message)
            }
            else -> {}
        }
    }

    // Оптимизированная проверка возможности поиска
    val canSearch = remember(segments, passengersResult) {
        // Every segment needs both airports, a date and differing codes, and passengers must be
        // set. A route from MOW to MOW fails, and an empty segment list passes the all check,
        // leaving only the passengers condition.
        segments.all { segment ->
            segment.departureAirport != null &&
            segment.arrivalAirport != null &&
            segment.date != null &&
            segment.departureAirport?.code != segment.arrivalAirport?.code
        } && passengersResult != null
    }

    // Оптимизированная проверка валидности сегментов
    val isValid = remember(segments) {
        // Drops the same-code check and the passengers condition. A same-city route therefore
        // counts as valid but cannot be searched.
        segments.all { segment ->
            segment.departureAirport != null &&
            segment.arrivalAirport != null &&
            segment.date != null
        }
    }

    // Moving to main slides the new content in from a third of the width on the left and pushes
    // the old content fully out to the right. Any other target, including between two sub-screens,
    // uses the mirrored forward motion. The content lambda renders its own `current` screen, so
    // outgoing content keeps its state during the animation.
    AnimatedContent(
        targetState = screen,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = {
            if (targetState == "main") {
                (slideInHorizontally(springSpec) { -it / 3 } +
                        fadeIn(fadeSpec)) togetherWith
                        (slideOutHorizontally(springSpec) { it } + fadeOut(fadeSpec))
            } else {
                (slideInHorizontally(springSpec) { it } +
                        fadeIn(fadeSpec)) togetherWith
                        (slideOutHorizontally(springSpec) { -it / 3 } + fadeOut(fadeSpec))
            }
        },
        label = "SearchScreenTransition"
    ) { current ->
        SearchScreenContent(
            screen = current,
            // state
            segments = segmentsList,
            canSearch = canSearch,
            isValid = isValid,
            isComplexRoute = isComplexRoute,
            passengersResult = passengersResult,
            locationState = locationState,
            showLocationBanner = showLocationBanner,
            calendarSessionId = calendarSessionId,
            // view models
            flightSearchViewModel = flightSearchViewModel,
            searchCityAviaViewModel = searchCityAviaViewModel,
            bestFaresViewModel = bestFaresViewModel,
            calendarViewModel = calendarViewModel,
            segmentsViewModel = segmentsViewModel,
            passengersViewModel = passengersViewModel,
            airportFinderViewModel = airportFinderViewModel,
            // location
            locationHelper = locationHelper,
            bannerManager = bannerManager,
            coroutineScope = scope,
            permissionLauncher = permissionLauncher,
            onShowLocationBannerChange = { showLocationBanner = it },
            onShowPermissionDialog = { showPermanentlyDeniedDialog = true },
            // API / navigation
            onOpenScreen = setScreenWithSession,
            onSearchClick = onSearchClick,
            onRecentClick = onRecentClick,
            onBack = { setScreenWithSession("main") },
            onNavigateToPassengersBottomSheet = { showPassengersSheet = true },
        )
    }

}

// Конвертация между unix-секундами и LocalDate
fun unixSecondsToLocalDate(epochSeconds: Long, zoneId: ZoneId = ZoneId.systemDefault()): LocalDate {
    // The local date depends on the zone. Epoch 0 gives 1970-01-01 in UTC but 1969-12-31 in a zone
    // behind UTC.
    return Instant.ofEpochSecond(epochSeconds).atZone(zoneId).toLocalDate()
}

fun localDateToUnixSeconds(date: LocalDate, zoneId: ZoneId = ZoneId.systemDefault()): Long {
    // Uses the start of the day in the zone. For UTC, 1970-01-02 gives 86400, and converting back
    // with the same zone returns the same date.
    return date.atStartOfDay(zoneId).toEpochSecond()
}

/**
 * Вспомогательная функция для определения следующего экрана.
 */
internal fun getNextScreen(segment: FlightSegment, index: Int): String =
    when {
        // Returns the first missing field in the order departure, arrival, date, suffixed with the
        // index the sync effect parses. A segment with a departure but no arrival at index 1 gives
        // "select_to_1". A complete segment gives "main".
        segment.departureAirport == null -> "select_from_$index"
        segment.arrivalAirport == null   -> "select_to_$index"
        segment.date == null             -> "date_$index"
        else                             -> "main"
    }

/**
 * Строит словарь цен из UI состояния лучших предложений.
 */
fun buildPricesMap(bestFaresState: BestFaresUiState): Map<LocalDate, Int> {
    // Fares without a date or price are dropped, and duplicate dates keep the cheapest price.
    // Fares of 5000 and 4200 on the same day give 4200. Every grouped list is non-empty, so min()
    // has a value, and any state other than Success yields an empty map.
    return when (bestFaresState) {
        is BestFaresUiState.Success ->
            bestFaresState.fares
                .mapNotNull { fare -> fare.departureLocalDate?.let { it to fare.priceAsInt } }
                .filter { (_, price) -> price != null }
                .map { (date, price) -> date to price!! }
                .groupBy({ it.first }, { it.second })
                .mapValues { (_, prices) -> prices.min() }
        else -> emptyMap()
    }
}

/**
 * Строит словарь цен «туда-обратно»: для каждой допустимой даты возврата
 * суммирует цену вылета в выбранную дату и цену обратного рейса
 * (возврат в тот же день допускается, если allowSameDay).
 */
fun buildRoundTripPricesMap(
    outboundState: BestFaresUiState,
    inboundState: BestFaresUiState,
    selectedDepartureDate: LocalDate? = null,
    allowSameDay: Boolean = true
): Map<LocalDate, Int> {
    // Both directions must be loaded successfully. Any other state on either side gives an empty
    // map.
    if (outboundState !is BestFaresUiState.Success || inboundState !is BestFaresUiState.Success) {
        return emptyMap()
    }

    val outMap = buildPricesMap(outboundState)
    val inMap = buildPricesMap(inboundState)

    // A chosen departure date with no outbound price yields no round-trip prices at all.
    if (selectedDepartureDate != null && outMap[selectedDepartureDate] == null) {
        return emptyMap()
    }

    // Keys come from the inbound map, so only dates that have a return fare appear. With a
    // departure on 10 June priced 5000, a 10 June return at 3000 gives 8000 when allowSameDay is
    // true and is dropped when it is false. A 9 June return is always dropped.
    return inMap.mapNotNull { (returnDate, returnPrice) ->
        val eligible = selectedDepartureDate?.let { dep ->
            if (allowSameDay) {
                !returnDate.isBefore(dep)
            } else {
                returnDate.isAfter(dep)
            }
        } ?: true

        if (!eligible) return@mapNotNull null

        val depPrice = selectedDepartureDate?.let { outMap[it] } ?: return@mapNotNull null

        // The value is the cheapest outbound price on the departure date plus the cheapest inbound
        // price on the return date.
        returnDate to (depPrice + returnPrice)
    }.toMap()
}
