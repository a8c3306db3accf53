/*
 * Robolectric tests that drive the Flights tab's search form, then the progress, results,
 * price-graph and filter activities, each built by hand from the intent the previous screen
 * started. Before each test StandIn is started, MainActivity is opened and the form fragment is
 * taken from the navigation host. The private search helper fills SearchFlightSegmentsViewModel,
 * clicks the search button through Compose semantics, and returns the progress controller together
 * with the intent for the results. Activity results are handed back by hand with receiveResult,
 * first to the results screen and then to the progress screen. Found fares are read from
 * FlightSearchResultRepository and from the results screen's private mFaresData, and some tests
 * call the repository's filter code directly with AviaFilterData.
 */
package com.evtetec.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.flights.graphPrices.GraphPricesSingleActivity
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity
import com.evtetec.android.main.flights.searchResultMultiTicket.SearchFlightsResultActivity
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.repository.FlightSearchResultRepository
import com.evtetec.android.refactor.model.filters.avia.AirplaneChangeOption
import com.evtetec.android.refactor.model.filters.avia.AviaFilterData
import com.evtetec.android.refactor.model.filters.avia.SortVariant
import com.evtetec.android.refactor.presentation.filters.avia.container.FilterContainerActivity
import com.evtetec.android.refactor.presentation.filters.avia.routesettings.FilterRouteFragment
import com.evtetec.android.ui.main.SearchAviaComposeFragment
import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.presentation.viewModel.main.BestFaresUiState
import com.evtetec.presentation.viewModel.main.BestFaresViewModel
import com.evtetec.presentation.viewModel.main.SearchFlightSegmentsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * Sort and filters, price dynamics, the best-fares calendar and multi-city search, from the
 * Flights tab against the backend stand-in.
 */
// The calendar test runs last: after the calendar has been open, a later test's form no longer recomposes in
// the same JVM.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class FlightResultsTest {

    /**
     * Shared by all tests: moscow to kazan is the first leg of every search that uses these
     * fields, and kazan to sochi is the second leg of the multi-city search.
     */
    private val moscow = City(name = "Москва", code = "MOW", cityCode = "MOW", country = "Россия")
    private val kazan = City(name = "Казань", code = "KZN", cityCode = "KZN", country = "Россия")
    private val sochi = City(name = "Сочи", code = "AER", cityCode = "AER", country = "Россия")
    /**
     * Set in openTheFlightsTab before every test; form is the fragment whose Koin ViewModels and
     * Compose root the helpers below read.
     */
    private lateinit var main: MainActivity
    private lateinit var form: SearchAviaComposeFragment

    @Before
    fun openTheFlightsTab() {
        // StandIn is started before the main screen is opened, and stop ends it after each test.
        StandIn.start()
        main = StandIn.openMain()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        // The cast fails the setup if the host's primary fragment is not the Compose search form,
        // so every test starts on the Flights tab.
        form = host.childFragmentManager.primaryNavigationFragment as SearchAviaComposeFragment
    }

    @After
    fun stop() = StandIn.stop()

    @Test
    fun priceDynamicsDayChosenOnTheGraphIsSearchedAgain() {
        // Twenty days ahead; the bar picked later is the first one whose day of month differs from
        // this day's.
        val day = LocalDate.now().plusDays(20)
        // search returns the progress screen's controller, kept so it can be paused and resumed,
        // and the intent that screen started for the results.
        val (search, toResults) = search(FlightSegment(departureAirport = moscow, arrivalAirport = kazan, date = day))
        val progress = search.get()
        // Each screen is paused while the next one is in front, as on a device: only the resumed
        // screen listens to the shared requests.
        search.pause()
        val resultsScreen = Robolectric.buildActivity(SearchFlightsResultActivity::class.java, toResults).setup()
        val results = resultsScreen.get()

        // The graph entry appears in the results list only once the fares arrive, so the click
        // waits for that view to exist.
        StandIn.awaitUntil { results.findViewById<View?>(R.id.search_flights_result_ac_list_item_graph_prices_linear_content) != null }
        results.findViewById<View>(R.id.search_flights_result_ac_list_item_graph_prices_linear_content).performClick()
        // The click starts the graph screen, which is built by hand from this intent below;
        // toGraph is reused as the request intent when the result comes back.
        val toGraph = StandIn.nextStarted(results)
        assertEquals(GraphPricesSingleActivity::class.java.name, toGraph.component?.className)
        resultsScreen.pause()
        val graphScreen = Robolectric.buildActivity(GraphPricesSingleActivity::class.java, toGraph).setup()
        val graph = graphScreen.get()
        // GetDynamics prices the days around the searched one; each shown day is a bar.
        fun bars() = graph.findViewById<RecyclerView?>(R.id.graph_view_recycler_view)
        // The first lambda only feeds the timeout message with the current bar count.
        StandIn.awaitUntil({ bars()?.childCount }) { (bars()?.childCount ?: 0) > 0 }
        StandIn.screenshot(graph, "price-dynamics")
        // Only children with the normal-bar id are considered, and the first whose day of month
        // differs from the searched day's is taken; this needs the graph to show at least one such
        // day.
        val other = (0 until bars()!!.childCount).map { bars()!!.getChildAt(it) }.first {
            it.id == R.id.graph_bar_view_normal_bar_content &&
                it.findViewById<TextView>(R.id.graph_bar_view_text_date_day).text.toString().toInt() != day.dayOfMonth
        }
        other.performClick()
        graph.findViewById<View>(R.id.graph_prices_ac_button_search).performClick()
        // Pressing search closes the graph screen, with the chosen day in its result intent.
        assertTrue(graph.isFinishing)
        graphScreen.pause()
        val picked = shadowOf(graph).resultIntent
        // The graph returns a threetenbp LocalDate, unlike the java.time dates used to build
        // segments, so the two are compared by dayOfMonth and by toString.
        val newDay = picked.getSerializableExtra(GraphPricesSingleActivity.EXTRAS_KEY_USER_SEARCH_DATE) as org.threeten.bp.LocalDate
        assertEquals(other.findViewById<TextView>(R.id.graph_bar_view_text_date_day).text.toString().toInt(), newDay.dayOfMonth)

        // The results hand the day back to the search screen, which runs the search for it.
        shadowOf(results).receiveResult(toGraph, Activity.RESULT_OK, picked)
        assertTrue(results.isFinishing)
        // The results screen has finished with its own result intent; passing that to the progress
        // screen under toResults completes the hand-back before the progress screen resumes.
        shadowOf(progress).receiveResult(toResults, Activity.RESULT_OK, shadowOf(results).resultIntent)
        // Resuming lets the progress screen act on the result it received, which runs a new search
        // and starts a new results screen.
        search.resume()
        assertEquals(SearchFlightsResultActivity::class.java.name, StandIn.nextStarted(progress).component?.className)
        // The repository now holds the second search, so its single direction must carry the
        // graph's day, while the arrival stays KZN.
        val direction = FlightSearchResultRepository.getFlightSearchResult()!!.request().directions().single()
        assertEquals(newDay.toString(), direction.date().toString())
        assertEquals("KZN", direction.arrivalPoint()!!.airport().code())
    }

    @Test
    fun directFlightsChosenAloneOnThePriceGraphAreSearchedAgain() {
        // Same flow as the previous test up to the open graph, on a different day.
        val (search, toResults) = search(FlightSegment(departureAirport = moscow, arrivalAirport = kazan, date = LocalDate.now().plusDays(22)))
        val progress = search.get()
        search.pause()
        val resultsScreen = Robolectric.buildActivity(SearchFlightsResultActivity::class.java, toResults).setup()
        val results = resultsScreen.get()
        StandIn.awaitUntil { results.findViewById<View?>(R.id.search_flights_result_ac_list_item_graph_prices_linear_content) != null }
        results.findViewById<View>(R.id.search_flights_result_ac_list_item_graph_prices_linear_content).performClick()
        val toGraph = StandIn.nextStarted(results)
        resultsScreen.pause()
        val graphScreen = Robolectric.buildActivity(GraphPricesSingleActivity::class.java, toGraph).setup()
        val graph = graphScreen.get()
        fun bars() = graph.findViewById<RecyclerView?>(R.id.graph_view_recycler_view)
        StandIn.awaitUntil({ bars()?.childCount }) { (bars()?.childCount ?: 0) > 0 }

        // Only the direction changes, to direct flights; the searched day and class stay.
        graph.findViewById<Spinner>(R.id.graph_prices_ac_spinner_directions).setSelection(1)
        // Changing the selection can show a dialog, so search is pressed only once no shown dialog
        // remains.
        StandIn.awaitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        StandIn.screenshot(graph, "price-dynamics-direct")
        graph.findViewById<View>(R.id.graph_prices_ac_button_search).performClick()
        // Only the result code is checked here; the result intent itself is forwarded unchanged to
        // the results screen.
        assertEquals(Activity.RESULT_OK, shadowOf(graph).resultCode)
        graphScreen.pause()

        // The results hand the choice back to the search screen, which searches again for direct flights only.
        shadowOf(results).receiveResult(toGraph, Activity.RESULT_OK, shadowOf(graph).resultIntent)
        shadowOf(progress).receiveResult(toResults, Activity.RESULT_OK, shadowOf(results).resultIntent)
        search.resume()
        // The extra defaults to false, so the test fails if the new search intent lacks it.
        assertTrue(StandIn.nextStarted(progress).getBooleanExtra(GraphPricesSingleActivity.EXTRAS_KEY_DIRECT_FLIGHT, false))
    }

    @Test
    fun sortAndAirlinesChosenOnTheFilterScreensReorderAndNarrowTheResults() {
        // The progress controller is not needed here; StandIn.open builds the results screen
        // straight from the intent.
        val (_, toResults) = search(FlightSegment(departureAirport = moscow, arrivalAirport = kazan, date = LocalDate.now().plusDays(25)))
        val results = StandIn.open<SearchFlightsResultActivity>(toResults)
        results.findViewById<View>(R.id.search_flights_result_ac_image_btn_filter).performClick()
        // The filter screen is started for a result, so its request intent is kept for
        // receiveResult below.
        val toFilters = shadowOf(results).nextStartedActivityForResult
        val filters = StandIn.open<FilterContainerActivity>(toFilters.intent)
        // The container swaps fragments in screen_container, so the current screen's view is
        // looked up again after every step.
        fun screen() = filters.supportFragmentManager.findFragmentById(R.id.screen_container)!!.requireView()

        // Sort screen: by departure time, back to the main filter screen.
        screen().findViewById<View>(R.id.layoutSortTickets).performClick()
        // Each idle lets the fragment change made by a click take place before the next view
        // lookup.
        StandIn.idle()
        screen().findViewById<View>(R.id.idDepartureTimeContainer).performClick()
        StandIn.screenshot(filters, "filter-sort")
        screen().findViewById<View>(R.id.btnShowTickets).performClick()
        StandIn.idle()
        // Back on the main filter screen, the chosen sort is shown by its label text.
        assertEquals(filters.getString(R.string.label_sort_by_departure_time), screen().findViewById<TextView>(R.id.tvSelectedSortVariant).text.toString())

        // Airlines screen: Kestrel Avia unticked.
        screen().findViewById<View>(R.id.layoutFilterAirlines).performClick()
        StandIn.idle()
        fun rows() = screen().findViewById<RecyclerView>(R.id.rvAirlines).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
        // The list waits for exactly three airline rows before one is chosen.
        StandIn.awaitUntil({ rows().size }) { rows().size == 3 }
        StandIn.screenshot(filters, "filter-airlines")
        // Rows are matched on the name text; KV is the carrier code that must then be missing from
        // every shown fare.
        rows().first { it.findViewById<TextView>(R.id.search_flights_result_ac_list_item_air_company_text_name).text == "Kestrel Avia" }.performClick()
        screen().findViewById<View>(R.id.btnShowTickets).performClick()
        StandIn.idle()
        // The count is checked through the same format string the screen uses, with two of the
        // three airlines left.
        assertEquals(String.format(filters.getString(R.string.format_selected_airlines_count), "2", "3"),
            screen().findViewById<TextView>(R.id.tvSelectedAirlinesCount).text.toString())

        // This last press, on the main filter screen, finishes the container with RESULT_OK.
        screen().findViewById<View>(R.id.btnShowTickets).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)
        // The result is delivered with no data intent; the assertions below read what the results
        // screen then filtered.
        shadowOf(results).receiveResult(toFilters.intent, Activity.RESULT_OK, null)
        // mFaresData is private to the results activity and is read by reflection, so renaming
        // that field breaks this test.
        val shown = SearchFlightsResultActivity::class.java.getDeclaredField("mFaresData").apply { isAccessible = true }
        fun filtered() = (shown.get(results) as FaresData).filteredFares()?.values?.toList()
        // Filtering runs after the result is delivered, so the test waits until filteredFares is
        // non-empty.
        StandIn.awaitUntil({ filtered()?.map { carriers(it) } }) { filtered()?.isNotEmpty() == true }
        assertTrue(filtered()!!.none { "KV" in carriers(it) })
        // The shown order must equal the same fares sorted by first-direction departure time.
        assertEquals(filtered()!!.sortedBy { departure(it, 0) }, filtered())
    }

    @Test
    fun departureWindowSetOnTheRouteScreenNarrowsTheResults() {
        val (_, toResults) = search(FlightSegment(departureAirport = moscow, arrivalAirport = kazan, date = LocalDate.now().plusDays(28)))
        val results = StandIn.open<SearchFlightsResultActivity>(toResults)
        results.findViewById<View>(R.id.search_flights_result_ac_image_btn_filter).performClick()
        val toFilters = shadowOf(results).nextStartedActivityForResult
        val filters = StandIn.open<FilterContainerActivity>(toFilters.intent)
        fun shown() = filters.supportFragmentManager.findFragmentById(R.id.screen_container)!!
        fun routes() = shown().requireView().findViewById<RecyclerView>(R.id.rvRoutes)
        // A one-way search gives one route row.
        StandIn.awaitUntil({ routes().childCount }) { routes().childCount == 1 }

        // The route row opens its screen; the departure slider is moved to the latest departure.
        routes().getChildAt(0).performClick()
        StandIn.idle()
        // baseFares are the search's unfiltered fares; the expected window and airports are
        // derived from them.
        val base = FlightSearchResultRepository.getFlightSearchResult()!!.baseFares().values

        // Its departure airports, each a row with its box, all ticked; applied unchanged.
        shown().requireView().findViewById<View>(R.id.layoutSelectDepartureAirports).performClick()
        StandIn.idle()
        fun airports() = shown().requireView().findViewById<RecyclerView>(R.id.rvAirlines)
        // One row is expected for each distinct first-direction departure airport.
        val codes = base.map { it.directions()[0].departureAirport.code() }.distinct()
        StandIn.awaitUntil({ airports().childCount }) { airports().childCount == codes.size }
        StandIn.screenshot(filters, "filter-airports")
        // The airports are left as they are; this press only returns to the route screen.
        shown().requireView().findViewById<View>(R.id.btnShowTickets).performClick()
        StandIn.idle()
        val route = shown() as FilterRouteFragment
        // Times are minutes since midnight: a latest departure at 18:40 gives 18 * 60 + 40 = 1120.
        val latest = base.maxOf { departure(it, 0).let { t -> t.hour * 60 + t.minute } }
        // The presenter is called directly with the window from that minute to 1439, which is
        // 23:59, instead of dragging the slider.
        route.presenter.onDepartureTimeChanged(latest, 24 * 60 - 1)
        StandIn.screenshot(filters, "filter-route")
        // This press leaves the route screen, and the one after it leaves the main filter screen,
        // which finishes the container.
        route.requireView().findViewById<View>(R.id.btnShowTickets).performClick()
        StandIn.idle()
        shown().requireView().findViewById<View>(R.id.btnShowTickets).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)

        shadowOf(results).receiveResult(toFilters.intent, Activity.RESULT_OK, null)
        val field = SearchFlightsResultActivity::class.java.getDeclaredField("mFaresData").apply { isAccessible = true }
        fun filtered() = (field.get(results) as FaresData).filteredFares()?.values?.map { it.id() }
        // Expected are the fares departing at or after the latest minute, so at least the latest
        // fare stays; ids are compared sorted because the shown order may differ.
        val expected = base.filter { departure(it, 0).let { t -> t.hour * 60 + t.minute } >= latest }.map { it.id() }
        StandIn.awaitUntil({ filtered() }) { filtered()?.sorted() == expected.sorted() }
        // Checks that the window removes fares, which needs base to hold at least two different
        // departure minutes.
        assertTrue(expected.size < base.size)
    }

    @Test
    fun multiCitySearchAndTheFilterRulesItsFaresPass() {
        val first = LocalDate.now().plusDays(12)
        // Two legs make search turn on the complex route and fill the second segment.
        search(FlightSegment(departureAirport = moscow, arrivalAirport = kazan, date = first),
            FlightSegment(departureAirport = kazan, arrivalAirport = sochi, date = first.plusDays(4)))
        val found = FlightSearchResultRepository.getFlightSearchResult()!!
        // Directions come back in leg order, with their airport codes.
        assertEquals(listOf("MOW-KZN", "KZN-AER"), found.request().directions().map { "${it.departurePoint()!!.airport().code()}-${it.arrivalPoint()!!.airport().code()}" })
        assertEquals(first.plusDays(4).toString(), found.request().directions()[1].date().toString())
        // A multi-city search has no price graph.
        assertFalse(found.hasGraphPrices())
        val base = found.baseFares().values.toList()
        // Each multi-city fare carries one direction per leg.
        assertTrue(base.all { it.directions().size == 2 })

        // Each call builds fresh filter data from the found fares, applies one setting, runs the
        // repository's filter and returns the ids in the order it yields them.
        fun filtered(set: AviaFilterData.() -> Unit) =
            found.initAirCompaniesForFilters(AviaFilterData().apply { updateFaresData(found); set() }).filteredFares().values.map { it.id() }
        fun ids(fares: List<FareData>) = fares.map { it.id() }

        // Price ceiling, transfers, night trips.
        val cap = base.map { it.price() }.sorted()[1]
        assertEquals(ids(base.filter { it.price() <= cap }.sortedBy { it.price() }), filtered { userMaxTicketPrice = cap })
        // A fare passes WITHOUT only if boardChange is 0 in every one of its directions.
        assertEquals(ids(base.filter { f -> f.filterData().directions.all { it.boardChange == 0 } }).sorted(), filtered { airplaneChangeOption = AirplaneChangeOption.WITHOUT }.sorted())
        // Exactly one fare of this search fails that rule, while NO_MORE_THAN_ONE keeps all of
        // them.
        assertEquals(base.size - 1, filtered { airplaneChangeOption = AirplaneChangeOption.WITHOUT }.size)
        assertEquals(base.size, filtered { airplaneChangeOption = AirplaneChangeOption.NO_MORE_THAN_ONE }.size)
        // Night is 23:00 to 05:59.
        fun night(t: org.threeten.bp.LocalDateTime) = t.hour == 23 || t.hour < 6
        // A fare passes only if every variant of every direction departs and arrives on the same
        // day of month, and neither end falls at night.
        assertEquals(ids(base.filter { f -> f.directions().all { d -> d.variants().all { v ->
            val from = v.segment().startPoint().departureFromDateTime(); val to = v.segment().endPoint().arrivalToDateTime()
            from.dayOfMonth == to.dayOfMonth && !night(from) && !night(to) } } }).sorted(), filtered { isWithoutNightTrip = true }.sorted())

        // Times and airports apply to the direction they are set on.
        val latest = base.maxOf { departure(it, 1).let { t -> t.hour * 60 + t.minute } }
        assertEquals(ids(base.filter { departure(it, 1).let { t -> t.hour * 60 + t.minute } >= latest }).sorted(),
            filtered { routeFilters[1]!!.userMinDepartureTime = latest }.sorted())
        // Travel time of the first direction's first variant; a ceiling at the shortest value
        // keeps every fare that ties it.
        val shortest = base.minOf { it.directions()[0].variants()[0].travelTime().fullTimeInMinutes }
        assertEquals(ids(base.filter { it.directions()[0].variants()[0].travelTime().fullTimeInMinutes <= shortest }).sorted(),
            filtered { routeFilters[0]!!.userMaxTravelTime = shortest }.sorted())
        // Unticking every arrival airport of the second direction leaves no fare.
        assertEquals(emptyList<String>(), filtered { routeFilters[1]!!.arrivalAirports.forEach { it.isSelected = false } })

        // Sorts, on the first direction.
        assertEquals(ids(base.sortedBy { departure(it, 0) }), filtered { sortVariant = SortVariant.DepartureTime })
        assertEquals(ids(base.sortedBy { it.directions()[0].variants()[0].segment().endPoint().arrivalToDateTime() }), filtered { sortVariant = SortVariant.ArrivalTime })
        assertEquals(ids(base.sortedBy { it.directions()[0].variants()[0].travelTime().fullTimeInMinutes }), filtered { sortVariant = SortVariant.FlightTime })
        // Each of the four fares has one carrier, as single() requires, and the AirCompany sort
        // orders them by code, with the two ZA fares together.
        assertEquals(listOf("KV", "NB", "ZA", "ZA"),
            filtered { sortVariant = SortVariant.AirCompany }.map { id -> carriers(found.baseFares()[id]!!).single() })
    }

    @Test
    fun eachAirlineShowsItsCheapestFareAsItsLowestPriceWhateverTheSort() {
        val there = LocalDate.now().plusDays(16)
        // A round trip, so fares cover both ways and one fare can have two carriers.
        search(FlightSegment(departureAirport = moscow, arrivalAirport = kazan, date = there, returnDate = there.plusDays(5)))
        val found = FlightSearchResultRepository.getFlightSearchResult()!!
        // The fare sold as two tickets (there with Zenith Air, back with Northbound) is Northbound's cheapest.
        fun key(travelClass: Any, type: Any, code: String) = "$travelClass/$type/$code"
        // Each fare's price counts once for each carrier in it, under a key of class, type and
        // carrier code; the minimum per key is the expected lowest price.
        val lowest = found.baseFares().values.flatMap { f -> carriers(f).map { key(f.travelClass(), f.type(), it) to f.price() } }
            .groupBy({ it.first }, { it.second }).mapValues { it.value.min() }
        // The lowest price per airline must not depend on the sort, so every SortVariant is
        // checked.
        for (sort in SortVariant.values()) {
            val airlines = found.initAirCompaniesForFilters(AviaFilterData().apply { updateFaresData(found); sortVariant = sort })
                .filteredAirCompaniesByCategories()
            // Flattens the nested map of class, then type, then carrier into the same keys as
            // lowest.
            val shown = airlines.flatMap { (travelClass, types) -> types.flatMap { (type, byCode) ->
                byCode.values.map { key(travelClass, type, it.info().code()) to it.minPrice() } } }.toMap()
            // The sort name labels the failure.
            assertEquals(sort.name, lowest, shown)
        }
    }

    @Test
    fun travelDatesCalendarShowsEachDaysBestFareForTheRoute() {
        // The calendar is driven through the ViewModels, not through taps.
        val segments = form.getViewModel<SearchFlightSegmentsViewModel>()
        val bestFares = form.getViewModel<BestFaresViewModel>()
        // Only the route is set; the calendar asks for best fares in both directions of it.
        segments.updateSegment(0, FlightSegment(departureAirport = moscow, arrivalAirport = kazan))
        StandIn.idle()

        // The calendar is opened with the screen change a tap on the date field makes (tapping the field
        // through semantics was not reliable here).
        segments.setCurrentScreen("date_0")
        // Waits until both the outbound and the inbound requests succeed; the pair only feeds the
        // timeout message.
        StandIn.awaitUntil({ bestFares.outboundFares.value to bestFares.inboundFares.value }) {
            bestFares.outboundFares.value is BestFaresUiState.Success && bestFares.inboundFares.value is BestFaresUiState.Success
        }
        val there = (bestFares.outboundFares.value as BestFaresUiState.Success).fares
        val back = (bestFares.inboundFares.value as BestFaresUiState.Success).fares
        assertTrue(there.all { it.route == "MOW-KZN" } && back.all { it.route == "KZN-MOW" })
        val today = LocalDate.now()
        // The outbound list starts at today.
        assertEquals(today, there.first().departureLocalDate)

        // Today's cell carries its day and its price.
        val price = String.format("%,d", there.first().priceAsInt!!).replace(',', ' ')
        // A node whose texts are exactly the day number and the price is today's cell.
        StandIn.awaitUntil({ formNodes().map { it.texts() } }) { formNodes().any { it.texts() == listOf(today.dayOfMonth.toString(), price) } }
        StandIn.screenshot(main, "best-fares-calendar")
        // The form is sent back to its main screen at the end.
        segments.setCurrentScreen("main")
        StandIn.idle()
    }

    /** Fills the form's segments for one adult (more than one: a multi-city route), searches, and runs the search to its results. */
    private fun search(vararg legs: FlightSegment): Pair<ActivityController<SearchFlightsActivity>, Intent> {
        // The ViewModel is taken from the form fragment, so the form reads the segments set here.
        val segments = form.getViewModel<SearchFlightSegmentsViewModel>()
        segments.updateSegment(0, legs[0])
        // The complex route is turned on once, before the extra legs are set.
        if (legs.size > 1) segments.toggleComplexRoute()
        for (i in 1 until legs.size) {
            // A segment is added only when the list is still too short for leg i, because turning
            // on the complex route can already supply one.
            if (i >= segments.segments.value.size) segments.addSegment()
            segments.updateSegment(i, legs[i])
        }
        // The form takes the segments on its next frame, which turns the search button on.
        val label = main.getString(R.string.search_avia_search)
        // The click waits for a node that has the label, an OnClick action and no Disabled flag.
        StandIn.awaitUntil({ formNodes().map { it.texts() } }) {
            formNodes().any { label in it.texts() && it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Disabled) }
        }
        StandIn.click(label)
        // The main screen starts the progress screen, and the progress screen starts the results
        // screen once its search has run.
        val progress = Robolectric.buildActivity(SearchFlightsActivity::class.java, StandIn.nextStarted(main)).setup()
        val toResults = StandIn.nextStarted(progress.get())
        assertEquals(SearchFlightsResultActivity::class.java.name, toResults.component?.className)
        // The controller is returned so callers can pause and resume the progress screen.
        return progress to toResults
    }

    /** The semantics nodes of the form's own compose root, the search screens it switches between included. */
    private fun formNodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all.add(n); n.children.forEach(::walk) }
        // The ComposeView's first child is cast to the Compose root; its semantics tree is walked
        // depth first, each parent before its children.
        walk(((form.view as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        return all
    }

    /**
     * Empty when the node has no Text.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Carrier codes of all flights in a fare.
     */
    private fun carriers(fare: FareData) = fare.airCompaniesInFlights().map { it.code() }

    /**
     * Uses the first variant of the given direction, where index 0 is the first direction.
     */
    private fun departure(fare: FareData, direction: Int) =
        fare.directions()[direction].variants()[0].segment().startPoint().departureFromDateTime()
}
