/*
 * Hosts a Compose flight-search form and turns each submitted search into a request that opens a
 * flight-results activity. Fragment-scoped view models, one view model shared with the host
 * activity and an injected location service are passed to SearchRoute along with two callbacks.
 * Both callbacks map the domain SearchAviaParams through dataClassMapper and then start
 * SearchFlightsActivity for a result. The mapping splits a round trip into two legs and turns
 * epoch seconds into ThreeTen dates using the device time zone.
 */
package com.evtetec.android.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.evtetec.android.common.utils.location.EarlyLocationService
import com.evtetec.android.main.flights.beans.SearchAirportBean
import com.evtetec.android.main.flights.beans.TravelClass
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData
import com.evtetec.android.main.flights.searchParams.model.MarkerClass
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams
import com.evtetec.android.ui.main.searchWidget.SearchRoute
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import com.evtetec.domain.models.searchAvia.SearchTravelClass
import com.evtetec.presentation.viewModel.main.AirportFinderViewModel
import com.evtetec.presentation.viewModel.main.BestFaresViewModel
import com.evtetec.presentation.viewModel.main.FlightSearchViewModel
import com.evtetec.presentation.viewModel.main.MainActivityViewModel
import com.evtetec.presentation.viewModel.main.SearchCityAviaViewModel
import com.evtetec.presentation.viewModel.main.SearchFlightSegmentsViewModel
import com.evtetec.presentation.viewModel.searchWidget.CalendarViewModel
import com.evtetec.presentation.viewModel.searchWidget.PassengersViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class SearchAviaComposeFragment : Fragment() {
    private val passengersViewModel: PassengersViewModel by viewModel()
    private val searchCityAviaViewModel: SearchCityAviaViewModel by viewModel()
    private val flightSearchViewModel: FlightSearchViewModel by viewModel()
    private val segmentsViewModel: SearchFlightSegmentsViewModel by viewModel()
    private val bestFaresViewModel: BestFaresViewModel by viewModel()

    /**
     * This is the only view model scoped to the host activity rather than this fragment, so its
     * state outlives this fragment's instance and is shared with the activity.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private val calendarViewModel: CalendarViewModel by viewModel()

    private val airportFinderViewModel: AirportFinderViewModel by viewModel()
    /**
     * Resolved lazily through Koin on first access, which happens when the composable content is
     * first built.
     */
    private val earlyLocationService: EarlyLocationService by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the view tree's lifecycle owner, so the Compose
            // content is torn down with the fragment's view rather than on window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // Arguments are positional, so their order must match SearchRoute's parameter
                    // list. Both trailing callbacks do the same mapping and launch, so either path
                    // produces an identical request.
                    SearchRoute(
                        passengersViewModel,
                        searchCityAviaViewModel,
                        flightSearchViewModel,
                        segmentsViewModel,
                        bestFaresViewModel,
                        calendarViewModel,
                        mainViewModel,
                        airportFinderViewModel,
                        earlyLocationService,
                        { searchParams ->
                            startSearchFlightScreen(dataClassMapper(searchParams))
                        },
                        { searchParams ->
                            startSearchFlightScreen(dataClassMapper(searchParams))
                        }
                    )
                }
            }
        }
    }

    private fun startSearchFlightScreen(params: SearchFlightsNewRequestParams) {
        // The intent targets SearchFlightsActivity and carries the mapped request as a single
        // extra.
        val intent = Intent(context, SearchFlightsActivity::class.java)
            .apply {
                // The key string must match the one SearchFlightsActivity uses to read the request
                // back.
                putExtra("extras_key_search_params", params)
            }
        // The result comes back to this fragment tagged with SearchFlightsActivity.REQUEST_CODE.
        startActivityForResult(intent, SearchFlightsActivity.REQUEST_CODE)
    }

    /**
     * Each input segment becomes one or two legs, and input order is kept. For example, one
     * segment from A to B with a return date becomes the legs A→B on date and B→A on returnDate.
     * The lambda never returns null, so mapNotNull behaves like map here, and flatten joins the
     * per-segment lists. An empty segment list gives a request with no legs. Every leg is built
     * with MarkerClass(false).
     */
    private fun dataClassMapper(searchParams: SearchAviaParams): SearchFlightsNewRequestParams {
        val list = searchParams.segments.mapNotNull {
            // This null check is what lets the later returnDate!! go through without throwing.
            if (it.returnDate != null) {
                // Outbound leg followed by the return leg with airports swapped
                listOf(
                    FlightsSearchSegmentData.builder()
                        .setArrivalAirport(
                            SearchAirportBean(
                                it.arrivalAirport.code,
                                it.arrivalAirport.name,
                                it.arrivalAirport.cityCode,
                                it.arrivalAirport.country
                            )
                        )
                        .setDepartureAirport(
                            SearchAirportBean(
                                it.departureAirport.code,
                                it.departureAirport.name,
                                it.departureAirport.cityCode,
                                it.departureAirport.country
                            )
                        )
                        .setDate(it.date.unixSecondsToLocalDate().toThreeTenLocalDate())
                        .setIsUpdated(MarkerClass(false))
                        .build(),
                    FlightsSearchSegmentData.builder()
                        .setArrivalAirport(
                            SearchAirportBean(
                                it.departureAirport.code,
                                it.departureAirport.name,
                                it.departureAirport.cityCode,
                                it.departureAirport.country
                            )
                        )
                        .setDepartureAirport(
                            SearchAirportBean(
                                it.arrivalAirport.code,
                                it.arrivalAirport.name,
                                it.arrivalAirport.cityCode,
                                it.arrivalAirport.country
                            )
                        )
                        .setDate(it.returnDate!!.unixSecondsToLocalDate().toThreeTenLocalDate())
                        .setIsUpdated(MarkerClass(false))
                        .build()
                )
            } else {
                // One-way segment, which keeps the airports and the outbound date exactly as
                // given.
                listOf(
                    FlightsSearchSegmentData.builder()
                        .setArrivalAirport(
                            SearchAirportBean(
                                it.arrivalAirport.code,
                                it.arrivalAirport.name,
                                it.arrivalAirport.cityCode,
                                it.arrivalAirport.country
                            )
                        )
                        .setDepartureAirport(
                            SearchAirportBean(
                                it.departureAirport.code,
                                it.departureAirport.name,
                                it.departureAirport.cityCode,
                                it.departureAirport.country
                            )
                        )
                        .setDate(it.date.unixSecondsToLocalDate().toThreeTenLocalDate())
                        .setIsUpdated(MarkerClass(false))
                        .build()
                )
            }
        }.flatten()
        // The when is an expression with no else branch, so every SearchTravelClass value needs
        // its own branch here for this to compile.
        val travelClass = when (searchParams.travelClass) {
            SearchTravelClass.ECONOMY -> {
                TravelClass.E
            }
            SearchTravelClass.BUSINESS -> {
                TravelClass.B
            }
        }
        // The constructor is positional: legs, then adult, child and infant counts, then class.
        return SearchFlightsNewRequestParams(
            list,
            searchParams.adultCount,
            searchParams.childCount,
            searchParams.infantCount,
            travelClass
        )
    }

    /**
     * Treats the receiver as seconds, not milliseconds. The calendar day depends on the zone:
     * epoch second 0 falls on epoch day 0 in UTC but on day -1 in any zone behind UTC. Because the
     * default is the device zone, the same search can map to different dates on differently
     * configured devices.
     */
    private fun Long.unixSecondsToLocalDate(
        zoneId: ZoneId = ZoneId.systemDefault()
    ): LocalDate {
        return Instant.ofEpochSecond(this)
            .atZone(zoneId)
            .toLocalDate()
    }

    /**
     * Both date libraries count epoch days from the same origin, so passing the day number across
     * keeps the calendar date unchanged without any formatting or parsing.
     */
    private fun LocalDate.toThreeTenLocalDate(): org.threeten.bp.LocalDate {
        return org.threeten.bp.LocalDate.ofEpochDay(this.toEpochDay())
    }
}
