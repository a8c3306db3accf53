/*
 * Robolectric tests of the Flights tab's Compose search form, driven through the ViewModels Koin
 * gives the form fragment and through clicks on its semantics nodes. Before each test, BackendStub
 * is started, the app's dev host is pointed at the stub's port, and Koin's remote module is
 * rebuilt so its Retrofit service picks up that host. The setup then goes from SplashActivity to
 * MainActivity and takes the form fragment. Searches are followed by hand through
 * SearchFlightsActivity, SearchFlightsResultActivity and FilterContainerActivity, each built from
 * the intent the previous screen started. awaitUntil advances the main looper's clock while
 * requests complete on other threads, and teardown stops the stub and Koin and clears the app's
 * static component holder.
 */
package com.evtetec.android

import com.evtetec.android.StandIn.screenshot
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.flights.beans.TravelClass
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity
import com.evtetec.android.main.flights.searchResultMultiTicket.SearchFlightsResultActivity
import com.evtetec.android.main.flights.searchResultMultiTicket.data.repository.FlightSearchResultRepository
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData
import com.evtetec.android.network.VolleyManager
import com.evtetec.android.refactor.presentation.filters.avia.container.FilterContainerActivity
import com.evtetec.android.refactor.presentation.filters.avia.main.FilterMainFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams
import com.evtetec.android.refactor.presentation.splash.SplashActivity
import com.evtetec.android.ui.main.SearchAviaComposeFragment
import com.evtetec.core.common.utils.PreferenceManager
import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.domain.models.searchAvia.SearchTravelClass
import com.evtetec.presentation.viewModel.main.FlightSearchUiState
import com.evtetec.presentation.viewModel.main.FlightSearchViewModel
import com.evtetec.presentation.viewModel.main.SearchCityAviaViewModel
import com.evtetec.presentation.viewModel.main.SearchFlightSegmentsViewModel
import com.evtetec.presentation.viewModel.main.SearchUiState
import com.evtetec.presentation.viewModel.searchWidget.PassengerType
import com.evtetec.presentation.viewModel.searchWidget.PassengersIntent
import com.evtetec.presentation.viewModel.searchWidget.PassengersResult
import com.evtetec.presentation.viewModel.searchWidget.PassengersState
import com.evtetec.presentation.viewModel.searchWidget.PassengersViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules
import com.evtetec.android.di.remoteModule
import com.evtetec.android.refactor.di.core.ComponentHolder
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStub
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The Compose search form on the Flights tab, driven through the ViewModels Koin gives the
 * fragment, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class FlightSearchFormTest {

    /**
     * Set up anew in openTheFlightsTab before each test.
     */
    private lateinit var backend: BackendStub
    private lateinit var main: MainActivity
    private lateinit var form: SearchAviaComposeFragment

    @Before
    fun openTheFlightsTab() {
        // The URL is built from backend.port() rather than from the 0 passed in.
        backend = BackendStub.start(0)
        PreferenceManager.INSTANCE.put(PreferenceManager.DEV_HOST, "http://127.0.0.1:${backend.port()}")
        // Koin's Retrofit service takes dev_host when it is built, at the app's start; it is built
        // again now, as on a device where dev_host was set before this start.
        unloadKoinModules(remoteModule)
        loadKoinModules(remoteModule)
        // Written with commit, which is synchronous, before the splash screen is built, so the
        // splash screen reads the stored count.
        RuntimeEnvironment.getApplication().getSharedPreferences("OnboardingPrefs", Context.MODE_PRIVATE)
            .edit().putInt("launch_count", 2).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The splash screen moves on asynchronously; the intent it starts is kept, so MainActivity
        // is built with the same extras.
        awaitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        // MainActivity is built only after Volley's request queue exists.
        awaitUntil { VolleyManager.INSTANCE.requestQueue != null }
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Idling lets the navigation host put the form fragment in place before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        form = host.childFragmentManager.primaryNavigationFragment as SearchAviaComposeFragment
    }

    @After
    fun stopTheStandIn() {
        backend.stop()
        // Koin is stopped so the next test's application starts its own.
        stopKoin()
        // The app keeps its Dagger components in a static holder, which outlives this test's
        // application and stand-in (their Retrofit keeps its port): they are dropped like Koin's.
        for (name in listOf("components", "linkCounter")) {
            (ComponentHolder::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }

    @Test
    fun searchOpensSearchFlightsWithTheChosenRouteDatesAndPassengers() {
        // All three ViewModels come from the form fragment, so the form shows what they hold.
        val cities = form.getViewModel<SearchCityAviaViewModel>()
        val segments = form.getViewModel<SearchFlightSegmentsViewModel>()
        val search = form.getViewModel<FlightSearchViewModel>()

        // The city list comes from /AirportNames/ for the typed text.
        cities.onSearchQueryChanged("Сочи")
        // The lambda before the condition only feeds the timeout message.
        awaitUntil({ cities.searchState.value }) { cities.searchState.value is SearchUiState.Success }
        // single() requires exactly one airport for the query.
        val sochi = (cities.searchState.value as SearchUiState.Success).airports.single()
        assertEquals("AER", sochi.code)

        val moscow = City(name = "Москва", code = "MOW", cityCode = "MOW", country = "Россия")
        val there = LocalDate.now().plusDays(10)
        val back = there.plusDays(7)
        // The arrival city is built from the found airport, whose city and country must be
        // non-null.
        segments.updateSegment(0, FlightSegment(
            departureAirport = moscow,
            arrivalAirport = City(name = sochi.city!!, code = sochi.code, cityCode = sochi.cityCode, country = sochi.country!!),
            date = there, returnDate = back))
        // The route text and travelClass asserted below must reflect the passengers and class set
        // here.
        segments.setPassengersResult(PassengersResult(2, 1, 1, SearchTravelClass.BUSINESS))
        shadowOf(Looper.getMainLooper()).idle()
        screenshot(main, "search-form-filled")

        // The click idles the looper, so the started activity is recorded by the time it is read.
        click(main.getString(R.string.search_avia_search))

        val started = shadowOf(main).nextStartedActivity
        assertEquals(SearchFlightsActivity::class.java.name, started.component?.className)
        // The search parameters travel as a serializable extra of the started intent.
        val params = started.getSerializableExtra(SearchFlightsActivity.EXTRAS_KEY_SEARCH_PARAMS) as SearchFlightsNewRequestParams
        val ddMM = DateTimeFormatter.ofPattern("ddMM")
        // Both dates enter the expected route as ddMM, around the airport codes; the rest of the
        // text is compared as written.
        assertEquals("${there.format(ddMM)}MOWAER${back.format(ddMM)}AERMOWAD2CN1IN1SCB", params.route)
        assertEquals(TravelClass.B, params.travelClass)

        // The search and both cities are kept in Room as recent ones.
        search.getSearchHistory()
        awaitUntil { search.recentSearches.value.any { it.segments.single().arrivalAirport.code == "AER" } }
        awaitUntil { cities.cityHistory.value.any { it.code == "AER" } }
    }

    @Test
    fun searchRunsUntilCompleteThenShowsTheFaresForTheRoute() {
        val there = LocalDate.now().plusDays(20)
        // searchMoscowKazan searches for two adults and returns the intent that opens the results
        // screen.
        val toResults = searchMoscowKazan(there)

        val found = FlightSearchResultRepository.getFlightSearchResult()!!
        assertEquals(2, found.request().adtCount())
        val direction = found.request().directions().single()
        assertEquals("MOW", direction.departurePoint()!!.airport().code())
        assertEquals("KZN", direction.arrivalPoint()!!.airport().code())
        val prices = found.baseFares().values.map { it.price() }
        // The route gives four fares, already sorted by ascending price in the repository.
        assertEquals(4, prices.size)
        assertEquals(prices.sorted(), prices)
        // Each fare has one direction with one variant, departing on the searched day; the dates
        // are compared as text because they are threetenbp values.
        assertTrue(found.baseFares().values.all { f ->
            f.directions().single().variants().single().segment().startPoint().departureFromDateTime().toLocalDate().toString() == there.toString()
        })

        val results = Robolectric.buildActivity(SearchFlightsResultActivity::class.java, toResults).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screenshot(results, "search-results")
        val list = results.findViewById<RecyclerView>(R.id.search_flights_result_ac_recycler_view)
        // The results list must hold at least one item.
        assertTrue(list.adapter!!.itemCount > 0)
    }

    @Test
    fun baggageOnlyFilterLeavesTheFaresWithBaggage() {
        val toResults = searchMoscowKazan(LocalDate.now().plusDays(30))
        val results = Robolectric.buildActivity(SearchFlightsResultActivity::class.java, toResults).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        results.findViewById<View>(R.id.search_flights_result_ac_image_btn_filter).performClick()
        val toFilters = shadowOf(results).nextStartedActivityForResult
        assertEquals(FilterContainerActivity::class.java.name, toFilters.intent.component?.className)
        // The filter screen is built from the started intent, and that request intent is kept for
        // receiveResult.
        val filters = Robolectric.buildActivity(FilterContainerActivity::class.java, toFilters.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The main filter fragment is found by type among the container's fragments.
        val mainFilter = filters.supportFragmentManager.fragments.first { it is FilterMainFragment }
        screenshot(filters, "search-filters")
        mainFilter.requireView().findViewById<View>(R.id.layoutFilterBaggageOnly).performClick()
        mainFilter.requireView().findViewById<View>(R.id.btnShowTickets).performClick()
        // Pressing show finishes the container with RESULT_OK.
        assertTrue(filters.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)

        shadowOf(results).receiveResult(toFilters.intent, Activity.RESULT_OK, null)
        // A private field of the results activity, read by reflection.
        val shown = SearchFlightsResultActivity::class.java.getDeclaredField("mFaresData").apply { isAccessible = true }
        fun filtered() = (shown.get(results) as FaresData).filteredFares()
        // The condition needs the filtered map to exist and to hold fewer than the four fares
        // found.
        awaitUntil({ filtered()?.keys }) { filtered() != null && filtered()!!.size < 4 }
        assertTrue(filtered()!!.isNotEmpty())
        // Every remaining fare has baggage set to true.
        assertTrue(filtered()!!.values.all { it.filterData().baggage == true })
    }

    /** Fills the form for two adults Moscow to Kazan, searches, and returns the intent that opens the results. */
    private fun searchMoscowKazan(there: LocalDate): Intent {
        val segments = form.getViewModel<SearchFlightSegmentsViewModel>()
        segments.updateSegment(0, FlightSegment(
            departureAirport = City(name = "Москва", code = "MOW", cityCode = "MOW", country = "Россия"),
            arrivalAirport = City(name = "Казань", code = "KZN", cityCode = "KZN", country = "Россия"),
            date = there))
        // Two adults in economy; the results test checks adtCount 2.
        segments.setPassengersResult(PassengersResult(2, 0, 0, SearchTravelClass.ECONOMY))
        shadowOf(Looper.getMainLooper()).idle()
        // click idles the looper, after which the main screen has started the progress screen.
        click(main.getString(R.string.search_avia_search))
        val toSearch = shadowOf(main).nextStartedActivity

        // NewRequest3, RequestState polled until 100, then Fares2; the results screen opens.
        val progress = Robolectric.buildActivity(SearchFlightsActivity::class.java, toSearch).setup().get()
        screenshot(progress, "search-progress")
        var toResults: Intent? = null
        // The progress screen searches in the background, so this waits for it to start the
        // results screen.
        awaitUntil { toResults = shadowOf(progress).nextStartedActivity; toResults != null }
        assertEquals(SearchFlightsResultActivity::class.java.name, toResults!!.component?.className)
        return toResults!!
    }

    @Test
    fun emptyOrEqualCitiesAreRefusedWithTheirMessages() {
        val segments = form.getViewModel<SearchFlightSegmentsViewModel>()
        val search = form.getViewModel<FlightSearchViewModel>()
        val moscow = City(name = "Москва", code = "MOW", cityCode = "MOW", country = "Россия")
        val day = LocalDate.now().plusDays(3)

        // Here validateAndSearch only sets a ValidationError; the messages are compared literally
        // and in order.
        search.validateAndSearch(listOf(FlightSegment(departureAirport = moscow, date = day)), PassengersState())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FlightSearchUiState.ValidationError(listOf("Сегмент 1: не выбран город прибытия")), search.searchUiState.value)

        search.validateAndSearch(listOf(FlightSegment(departureAirport = moscow, arrivalAirport = moscow, date = day)), PassengersState())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FlightSearchUiState.ValidationError(listOf("Сегмент 1: город отправления и прибытия совпадают")), search.searchUiState.value)

        // An empty segment with no adults and one infant yields all five messages, the segment
        // ones first.
        search.validateAndSearch(listOf(FlightSegment()), PassengersState(adults = 0, infants = 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FlightSearchUiState.ValidationError(listOf(
            "Сегмент 1: не выбран город отправления", "Сегмент 1: не выбран город прибытия", "Сегмент 1: не выбрана дата",
            "Необходимо выбрать хотя бы одного взрослого", "Количество младенцев не может превышать количество взрослых")),
            search.searchUiState.value)

        // On the form the search button stays off for the same route and opens nothing.
        segments.updateSegment(0, FlightSegment(departureAirport = moscow, arrivalAirport = moscow, date = day))
        shadowOf(Looper.getMainLooper()).idle()
        // node fails the test if no clickable node carries the label.
        val button = node(main.getString(R.string.search_avia_search))
        assertTrue(button.config.contains(SemanticsProperties.Disabled))
        // main has started no activity, so no search was opened.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun passengerPickerKeepsItsLimits() {
        val passengers = form.getViewModel<PassengersViewModel>()
        // Each tap sends one Increase or Decrease intent.
        fun tap(type: PassengerType, times: Int, up: Boolean = true) = repeat(times) {
            passengers.onIntent(if (up) PassengersIntent.Increase(type) else PassengersIntent.Decrease(type))
        }

        // At least one adult, at most six.
        tap(PassengerType.ADULT, 3, up = false)
        assertEquals(1, passengers.state.value.adults)
        assertFalse(passengers.isMinusEnabled(PassengerType.ADULT))
        tap(PassengerType.ADULT, 8)
        assertEquals(6, passengers.state.value.adults)
        assertFalse(passengers.isPlusEnabled(PassengerType.ADULT))

        // Nine in all: six adults leave room for three more.
        tap(PassengerType.CHILD, 5)
        assertEquals(3, passengers.state.value.children)
        assertFalse(passengers.isPlusEnabled(PassengerType.INFANT))
        tap(PassengerType.INFANT, 1)
        assertEquals(0, passengers.state.value.infants)

        // At most four children, at most two infants and never more infants than adults.
        passengers.reset()
        tap(PassengerType.CHILD, 6)
        assertEquals(4, passengers.state.value.children)
        tap(PassengerType.INFANT, 2)
        assertEquals(1, passengers.state.value.infants)
        tap(PassengerType.ADULT, 2)
        tap(PassengerType.INFANT, 3)
        assertEquals(PassengersState(adults = 3, children = 4, infants = 2), passengers.state.value)
        // Fewer adults take infants down with them.
        tap(PassengerType.ADULT, 2, up = false)
        assertEquals(PassengersState(adults = 1, children = 4, infants = 1), passengers.state.value)

        passengers.onIntent(PassengersIntent.SelectClass(SearchTravelClass.BUSINESS))
        assertEquals(SearchTravelClass.BUSINESS, passengers.state.value.travelClass)
        // reset also restores the default class.
        passengers.reset()
        assertEquals(PassengersState(), passengers.state.value)
    }

    @Test
    fun complexRouteWithAnEmptyFlightSwitchesBackToASimpleOne() {
        val segments = form.getViewModel<SearchFlightSegmentsViewModel>()
        segments.updateSegment(0, FlightSegment(
            departureAirport = City(name = "Москва", code = "MOW", cityCode = "MOW", country = "Россия"),
            arrivalAirport = City(name = "Казань", code = "KZN", cityCode = "KZN", country = "Россия"),
            date = LocalDate.now().plusDays(5)))
        shadowOf(Looper.getMainLooper()).idle()
        // The complex-route toggle is a clickable node labelled with this string.
        click(main.getString(R.string.search_avia_complex_route))
        assertTrue(segments.isComplexRoute.value)

        // The second flight is still empty, and the toggle back stays on the form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screenshot(main, "search-form-complex-route")
        click(main.getString(R.string.search_avia_simple_route))
        assertFalse(segments.isComplexRoute.value)
        // Back on a simple route, only the first segment stays.
        assertEquals(1, segments.segments.value.size)
    }

    private fun nodes(): List<SemanticsNode> {
        // Collects every semantics node depth first from the Compose root of the form.
        val root = ((form.view as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all.add(n); n.children.forEach(::walk) }
        walk(root)
        return all
    }

    /**
     * Takes the first node with an exact Text match that also has an OnClick action; on failure,
     * the message lists all texts.
     */
    private fun node(text: String): SemanticsNode = nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            n.config.contains(SemanticsActions.OnClick)
    } ?: error("no button '$text' among " + nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text) })

    private fun click(text: String) {
        // The action is invoked directly, without a pointer event, and the looper then runs what
        // it posted.
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper, and its clock for the form's debounce, while background requests complete. */
    private fun awaitUntil(state: () -> Any? = { null }, condition: () -> Boolean) {
        // The deadline is wall-clock time, 20 seconds from the call.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // Each round advances the looper's clock by 100 ms, which lets debounced work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            // On timeout the message carries state(), which is null by default.
            check(System.currentTimeMillis() < deadline) { "timed out: ${state()}" }
            // The short real sleep gives time to the background threads that make the requests.
            Thread.sleep(20)
        }
    }
}
