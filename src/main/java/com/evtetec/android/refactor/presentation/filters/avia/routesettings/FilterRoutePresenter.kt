/*
 * Backs the route filter settings screen for one flight direction, letting the user narrow travel
 * time, departure and arrival windows and airports. On the first view attach it takes the
 * direction's filter from the filter data and makes a working copy. Slider callbacks edit only
 * that copy and refresh labels through viewState. Apply writes the copy's values back into the
 * original entry and navigates back. updateContent pushes the full state whenever init runs or a
 * view attaches, but filter rows appear only once the copy exists.
 */
package com.evtetec.android.refactor.presentation.filters.avia.routesettings

import com.evtetec.android.R
import com.evtetec.android.refactor.core.BasePresenter
import com.evtetec.android.refactor.core.navigation.FilterRouter
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase
import com.evtetec.android.refactor.domain.filters.avia.GetRouteByIndexUseCase
import com.evtetec.android.refactor.model.filters.avia.RouteData
import com.evtetec.android.refactor.model.filters.avia.RouteFilter
import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.evtetec.android.refactor.presentation.filters.avia.airports.data.FilterAirportsInitParams
import com.evtetec.android.refactor.presentation.filters.avia.routesettings.data.FilterRouteInitParams
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject

/**
 * Hours without padding and minutes padded to two digits, so 65 minutes becomes "1:05".
 */
private const val FORMAT_DATE_INTERVAL = "%d:%02d"

@InjectViewState
class FilterRoutePresenter @Inject constructor(
    private val router: FilterRouter,
    private val aviaFilterDataUseCase: AviaFilterDataUseCase,
    private val getRouteByIndexUseCase: GetRouteByIndexUseCase
) : BasePresenter<FilterRouteView>() {

    /**
     * Set by init; its directionIndex selects which route filter is loaded and its points supply
     * the city codes.
     */
    private var route: RouteData? = null

    /**
     * Entry taken from the filter data; only onApplyButtonClicked writes to it, and it supplies
     * the lists handed to the airport screens.
     */
    private var routeFilter: RouteFilter? = null
    /**
     * Working copy edited by every slider callback; bound checks and shown values all read from
     * it, so edits reach routeFilter only on apply.
     */
    private var routeFilterCopy: RouteFilter? = null

    /**
     * If this runs before the filter is loaded, only the city codes reach the view; the content is
     * pushed again on attach.
     */
    fun init(initParams: FilterRouteInitParams) {
        this.route = initParams.route
        updateContent()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val filtersData = aviaFilterDataUseCase.getAviaFilterDataCopy()
        // routeFilters is looked up by the nullable directionIndex; a null route or a missing
        // entry leaves both filter fields null, and updateContent then skips every filter row.
        routeFilter = filtersData.routeFilters[route?.directionIndex]
        routeFilterCopy = this.routeFilter?.copy()
    }

    override fun attachView(view: FilterRouteView) {
        super.attachView(view)
        // Pushes the whole state on every attach, so a recreated view shows the current working
        // values rather than the initial ones.
        updateContent()
    }

    private fun updateContent() {
        route?.let { updateCityCodes(it) }
        routeFilterCopy?.let {
            updateTravelTime(it)
            updateDepartureTime(it)
            updateArrivalTime(it)
            updateDepartureAirports(it)
            updateArrivalAirports(it)
        }
    }

    private fun updateCityCodes(route: RouteData) = with(route) {
        viewState.updateDepartureCode(departurePoint.city().code())
        viewState.updateArrivalCode(arrivalPoint.city().code())
    }

    private fun updateTravelTime(routeFilter: RouteFilter) {
        viewState.setTravelTimeRange(routeFilter.minTravelTime, routeFilter.maxTravelTime)

        // When the range collapses to one value the slider position is not set, but that value is
        // still stored as the user maximum and shown in the label.
        if (routeFilter.minTravelTime == routeFilter.maxTravelTime) {
            onTravelTimeChanged(routeFilter.maxTravelTime)
        } else {
            viewState.updateTravelTime(routeFilter.userMaxTravelTime)
            onTravelTimeChanged(routeFilter.userMaxTravelTime)
        }
    }

    private fun updateDepartureTime(routeFilter: RouteFilter) {
        viewState.setDepartureTimeRange(
            routeFilter.minDepartureTime,
            routeFilter.maxDepartureTime,
            routeFilter.userMinDepartureTime,
            routeFilter.userMaxDepartureTime
        )

        provideDepartureTime(
            routeFilter.userMinDepartureTime,
            routeFilter.userMaxDepartureTime
        )
    }

    private fun updateArrivalTime(routeFilter: RouteFilter) {
        viewState.setArrivalTimeRange(
            routeFilter.minArrivalTime,
            routeFilter.maxArrivalTime,
            routeFilter.userMinArrivalTime,
            routeFilter.userMaxArrivalTime
        )

        provideArrivalTime(
            routeFilter.userMinArrivalTime,
            routeFilter.userMaxArrivalTime
        )
    }

    private fun updateDepartureAirports(routeFilter: RouteFilter) {
        val departureAirports = routeFilter.departureAirports
        val selectedAirports = mutableListOf<SelectableCodeNameData>()
        for (airport in departureAirports) {
            if (airport.isSelected) {
                selectedAirports.add(airport)
            }
        }
        // An empty airport list gives 0 == 0, so it is shown as all selected.
        val selectedAirportsSize = selectedAirports.size
        val airportsSize = routeFilter.departureAirports.size
        if (selectedAirportsSize == airportsSize) {
            viewState.setDepartureAirportsSelectedAll()
        } else {
            viewState.setDepartureAirportsSelectedCount(
                selectedAirportsSize.toString(),
                airportsSize.toString()
            )
        }
    }

    private fun updateArrivalAirports(routeFilter: RouteFilter) {
        val arrivalAirports = routeFilter.arrivalAirports
        val selectedAirports = mutableListOf<SelectableCodeNameData>()
        for (airport in arrivalAirports) {
            if (airport.isSelected) {
                selectedAirports.add(airport)
            }
        }
        // Same rule as for departures: equal counts, including zero of zero, show all selected,
        // and otherwise selected and total counts are sent as strings.
        val selectedAirportsSize = selectedAirports.size
        val airportsSize = routeFilter.arrivalAirports.size
        if (selectedAirportsSize == airportsSize) {
            viewState.setArrivalAirportsSelectedAll()
        } else {
            viewState.setArrivalAirportsSelectedCount(
                selectedAirportsSize.toString(),
                airportsSize.toString()
            )
        }
    }


    fun onTravelTimeChanged(maxTravelTime: Int) {
        routeFilterCopy?.userMaxTravelTime = maxTravelTime

        // Splits minutes into hours and a remainder for the format string, e.g. 150 gives 2 and
        // 30.
        val hours = maxTravelTime / 60
        val minutes = maxTravelTime % 60

        viewState.updateMaxTravelTime(R.string.format_max_travel_time, hours, minutes)
    }

    fun onDepartureTimeChanged(minTime: Int, maxTime: Int) {
        // A reported maximum of 0 is dropped, leaving the stored selection and label unchanged.
        if (maxTime == 0) return

        routeFilterCopy?.userMinDepartureTime = minTime
        routeFilterCopy?.userMaxDepartureTime = maxTime

        provideDepartureTime(minTime, maxTime)
    }

    fun onArrivalTimeChanged(minTime: Int, maxTime: Int) {
        // Same guard as for departures: a maximum of 0 changes neither the stored arrival window
        // nor its label.
        if (maxTime == 0) return

        routeFilterCopy?.userMinArrivalTime = minTime
        routeFilterCopy?.userMaxArrivalTime = maxTime

        provideArrivalTime(minTime, maxTime)
    }

    fun onSelectDepartureAirportsClicked() {
        // Passes the list from routeFilter, not the working copy, as a new mutable list holding
        // the same airport objects.
        routeFilter?.departureAirports?.let {
            val data = FilterAirportsInitParams(
                it.toMutableList(),
            )

            router.openFilterAirportsScreen(data)
        }
    }

    fun onSelectArrivalAirportsClicked() {
        // Uses routeFilter as well, so the arrival airport screen starts from the applied list and
        // not from the working copy.
        routeFilter?.arrivalAirports?.let {
            val data = FilterAirportsInitParams(
                it.toMutableList(),
            )

            router.openFilterAirportsScreen(data)
        }
    }

    fun onApplyButtonClicked() {
        // Copies each bound and user value from the working copy into routeFilter; if the copy is
        // null, numbers fall back to 0 and airport sets to empty. Navigation back happens either
        // way, and nothing is written when routeFilter is null.
        routeFilter?.apply {
            minTravelTime = routeFilterCopy?.minTravelTime ?: 0
            maxTravelTime = routeFilterCopy?.maxTravelTime ?: 0
            userMaxTravelTime = routeFilterCopy?.userMaxTravelTime ?: 0

            minDepartureTime = routeFilterCopy?.minDepartureTime ?: 0
            maxDepartureTime = routeFilterCopy?.maxDepartureTime ?: 0
            userMaxDepartureTime = routeFilterCopy?.userMaxDepartureTime ?: 0
            userMinDepartureTime = routeFilterCopy?.userMinDepartureTime ?: 0

            minArrivalTime = routeFilterCopy?.minArrivalTime ?: 0
            maxArrivalTime = routeFilterCopy?.maxArrivalTime ?: 0
            userMaxArrivalTime = routeFilterCopy?.userMaxArrivalTime ?: 0
            userMinArrivalTime = routeFilterCopy?.userMinArrivalTime ?: 0

            departureAirports = routeFilterCopy?.departureAirports ?: mutableSetOf()
            arrivalAirports = routeFilterCopy?.arrivalAirports ?: mutableSetOf()
        }

        onBackPressed()
    }

    fun onBackPressed() {
        router.goBack()
    }

    private fun provideDepartureTime(minTime: Int, maxTime: Int) {
        // The "anytime" label is chosen only when both ends equal the working copy's full bounds;
        // with a null copy the comparison fails and the numeric interval is shown.
        if (minTime == routeFilterCopy?.minDepartureTime && maxTime == routeFilterCopy?.maxDepartureTime) {
            viewState.updateDepartureTimeInterval(R.string.label_anytime)
        } else {
            viewState.updateDepartureTimeInterval(provideTimeInterval(minTime, maxTime))
        }
    }

    private fun provideArrivalTime(minTime: Int, maxTime: Int) {
        // Same choice for arrivals: full bounds show "anytime", any narrower window shows the
        // formatted interval.
        if (minTime == routeFilterCopy?.minArrivalTime && maxTime == routeFilterCopy?.maxArrivalTime) {
            viewState.updateArrivalTimeInterval(R.string.label_anytime)
        } else {
            viewState.updateArrivalTimeInterval(provideTimeInterval(minTime, maxTime))
        }
    }

    /**
     * Converts both minute counts to hours and minutes, e.g. 75 and 1410 give "1:15 - 23:30".
     */
    private fun provideTimeInterval(minTime: Int, maxTime: Int): String {
        val minHours = minTime / 60
        val minMinutes = minTime % 60
        val maxHours = maxTime / 60
        val maxMinutes = maxTime % 60

        return FORMAT_DATE_INTERVAL.format(minHours, minMinutes) + " - " + FORMAT_DATE_INTERVAL.format(maxHours, maxMinutes)
    }
}
