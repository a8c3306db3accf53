/*
 * Holds the flight search filter state for one set of fares and decides whether any filter is
 * active. updateFaresData rebuilds the airline list, the price bounds and the per-direction
 * RouteFilter map from new FaresData, with route filters built last. resetFilters snapshots the
 * current settings into filtersParamsTemp before restoring defaults. loadTempFilters puts that
 * snapshot back once and discards it, while clearTempFilters discards it without restoring.
 * isAnyFilterApplied and the per-direction index getters compare each setting with its default, so
 * a field left at its default counts as unfiltered.
 */
package com.evtetec.android.refactor.model.filters.avia

import com.evtetec.android.main.flights.beans.CodeNameData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData

private const val DEFAULT_PRICE = 0L

const val NO_DIRECTION = -1

/**
 * Route filters are keyed by search direction index starting at 0, and filtersParamsTemp holds the
 * snapshot taken by resetFilters.
 */
data class AviaFilterData(
    var faresData: FaresData? = null,
    var maxTicketPrice: Long = 0,
    var userMaxTicketPrice: Long = 0,
    var minTicketPrice: Long = 0,
    var airlines: MutableList<SelectableCodeNameData> = mutableListOf(),
    var airplaneChangeOption: AirplaneChangeOption = AirplaneChangeOption.NO_SENSE,
    var isHub: Boolean = false,
    var isWithoutNightTrip: Boolean = false,
    var isBaggageOnly: Boolean = false,
    var sortVariant: SortVariant = SortVariant.Price,
    var routeFilters: MutableMap<Int, RouteFilter> = mutableMapOf(),
    var filtersParamsTemp: FiltersParamsTemp? = null,
    var filtersCopy: FiltersParamsTemp? = null
) {

    /**
     * Runs after a new search result: every airline becomes selected again, the price limit
     * returns to the maximum, and route filters are rebuilt, so earlier user choices are lost.
     */
    fun updateFaresData(data: FaresData) {
        faresData = data

        setAirCompanys(data)
        updatePrice(data)

        refreshRouteFilters()
    }

    private fun updatePrice(data: FaresData) {
        // The first fare's price is taken as the minimum and the last fare's price as the maximum
        val iterator = data.baseFares().values.iterator()
        // baseFares must hold at least one fare, since next() on an empty iterator throws
        // NoSuchElementException.
        val localMinTicketPrice = iterator.next().price()
        var localMaxTicketPrice = localMinTicketPrice
        // Keeps only the last price; e.g. prices 300, 450, 800 give min 300 and max 800.
        while (iterator.hasNext()) {
            localMaxTicketPrice = iterator.next().price()
        }

        maxTicketPrice = localMaxTicketPrice

        minTicketPrice = localMinTicketPrice

        // Setting the user limit to the maximum keeps isPriceFilterApplied false after new fares.
        userMaxTicketPrice = maxTicketPrice
    }

    private fun setAirCompanys(data: FaresData) {
        // The set drops airlines repeated across fares using SelectableCodeNameData equality;
        // every entry starts selected, and the list order follows the hash set, not the fares.
        val companiesSet = hashSetOf<SelectableCodeNameData>()

        for (fareEntry in data.baseFares()) {
            val selectedAirCompanies = fareEntry.value.airCompaniesInFlights()
            companiesSet.addAll(selectedAirCompanies.toSelectableCodeNameData())
        }

        // Cleared in place, so holders of the existing list reference see the new airlines.
        airlines.clear()
        airlines.addAll(companiesSet)
    }

    private fun refreshRouteFilters() {
        // Builds one empty RouteFilter per requested direction, keyed 0 to n-1; with no request or
        // directions the map stays empty.
        routeFilters.clear()
        faresData?.request()?.directions()?.let { request ->
            for (i in request.indices) {
                routeFilters[i] = RouteFilter()
            }
        }

        calculateTimeIntervals()
    }

    private fun calculateTimeIntervals() {
        faresData?.let { faresData ->
            for (fareEntry in faresData.baseFares()) {

                for (direction in fareEntry.value.directions()) {
                    // Each fare direction feeds the filter for its searchDirectionIndex; a
                    // direction whose index has no filter is skipped by the safe call.
                    routeFilters[direction.searchDirectionIndex()]?.calculateTimeIntervals(
                        direction
                    )
                    routeFilters[direction.searchDirectionIndex()]?.addAirports(direction)

                }
            }
        }
    }

    /**
     * Airlines and route filters are copied element by element, because resetFilters changes
     * isSelected and route filter state in place and would otherwise alter the snapshot.
     */
    private fun saveTempFilters() {
        filtersParamsTemp = FiltersParamsTemp(
            faresData,
            maxTicketPrice,
            userMaxTicketPrice,
            minTicketPrice,
            airlines.getCopy(),
            airplaneChangeOption,
            isHub,
            isWithoutNightTrip,
            isBaggageOnly,
            sortVariant,
            routeFilters.getCopy()
        )
    }

    private fun MutableList<SelectableCodeNameData>.getCopy() =
        map { it.copy() }.toMutableList()

    /**
     * Each RouteFilter is copied with fresh copies of its departure and arrival airport sets; its
     * other fields come from copy().
     */
    private fun MutableMap<Int, RouteFilter>.getCopy() = map {
        Pair(
            it.key, it.value.copy(
                departureAirports = it.value.departureAirports.getCopy(),
                arrivalAirports = it.value.arrivalAirports.getCopy()
            )
        )
    }.toMap().toMutableMap()

    private fun Set<SelectableCodeNameData>.getCopy() =
        map { it.copy() }.toSet().toMutableSet()


    /**
     * Restores user choices but not faresData or the price bounds, then drops the snapshot, so a
     * second call does nothing until resetFilters saves again.
     */
    fun loadTempFilters() {
        filtersParamsTemp?.let { temp ->
            userMaxTicketPrice = temp.userMaxTicketPrice
            airlines = temp.airlines ?: mutableListOf()
            airplaneChangeOption = temp.airplaneChangeOption ?: AirplaneChangeOption.NO_SENSE
            isHub = temp.isHub
            isWithoutNightTrip = temp.isWithoutNightTrip
            isBaggageOnly = temp.isBaggageOnly
            sortVariant = temp.sortVariant ?: SortVariant.Price
            routeFilters = temp.routeFilters ?: mutableMapOf()

            filtersParamsTemp = null
        }
    }

    fun clearTempFilters() {
        filtersParamsTemp = null
    }

    /**
     * The snapshot comes first so loadTempFilters can undo this reset; filtersCopy is also
     * dropped.
     */
    fun resetFilters() {
        saveTempFilters()

        userMaxTicketPrice = maxTicketPrice
        airlines.forEach { it.isSelected = true }
        airplaneChangeOption = AirplaneChangeOption.NO_SENSE
        isHub = false
        isWithoutNightTrip = false
        isBaggageOnly = false
        sortVariant = SortVariant.Price
        routeFilters.forEach { it.value.resetFilters() }

        filtersCopy = null
    }

    /**
     * Applies the same defaults as resetFilters but takes no snapshot and leaves filtersCopy
     * untouched.
     */
    fun initBaseState() {
        userMaxTicketPrice = maxTicketPrice
        airlines.forEach { it.isSelected = true }
        airplaneChangeOption = AirplaneChangeOption.NO_SENSE
        isHub = false
        isWithoutNightTrip = false
        isBaggageOnly = false
        sortVariant = SortVariant.Price
        routeFilters.forEach { it.value.resetFilters() }
    }

    /**
     * Route filters are cleared one by one but stay in the map, and filtersParamsTemp and
     * filtersCopy are kept.
     */
    fun clear() {
        faresData = null
        maxTicketPrice = 0
        userMaxTicketPrice = 0
        minTicketPrice = 0
        airlines = mutableListOf()
        airplaneChangeOption = AirplaneChangeOption.NO_SENSE
        isHub = false
        isWithoutNightTrip = false
        isBaggageOnly = false
        sortVariant = SortVariant.Price
        routeFilters.forEach { it.value.clear() }
    }

    private fun Collection<CodeNameData>.toSelectableCodeNameData(): List<SelectableCodeNameData> {
        return map { SelectableCodeNameData(it, true) }
    }

    /**
     * True as soon as one check differs from its default; e.g. userMaxTicketPrice 500 with
     * maxTicketPrice 800 is enough.
     */
    fun isAnyFilterApplied(): Boolean {
        return isPriceFilterApplied()
                || isAirlinesFiltersApplied()
                || isSortedVariantApplied()
                || isAirplaneChangeOptionApplied()
                || isHub
                || isWithoutNightTrip
                || isBaggageOnly
                || isTravelTimeFilterApplied()
                || isDepartureTimeFilterApplied()
                || isArrivalTimeFilterApplied()
                || isAirPortsFiltersApplied()

    }

    /**
     * Compares against the maximum taken from the fares, not the minimum.
     */
    private fun isPriceFilterApplied(): Boolean {
        return userMaxTicketPrice != maxTicketPrice
    }

    private fun isAirlinesFiltersApplied(): Boolean {
        return airlines.any { !it.isSelected }
    }

    private fun isSortedVariantApplied(): Boolean {
        return sortVariant != SortVariant.Price
    }

    private fun isAirplaneChangeOptionApplied(): Boolean {
        return airplaneChangeOption != AirplaneChangeOption.NO_SENSE
    }

    private fun isAirPortsFiltersApplied(): Boolean {
        for (value in routeFilters.values) {
            if (value.isAirPortsFilterApplied) {
                return true
            }
        }
        return false
    }

    private fun isTravelTimeFilterApplied(): Boolean =
        getTravelTimeAppliedDirectionIndex().isNotEmpty()

    private fun isDepartureTimeFilterApplied(): Boolean {
        return getDepartureTimeAppliedDirectionIndex().isNotEmpty()
    }

    private fun isArrivalTimeFilterApplied(): Boolean {
        return getArrivalTimeAppliedDirectionIndex().isNotEmpty()
    }

    /**
     * Returns indices in the map's iteration order; the departure, arrival and airport getters
     * below follow the same pattern with their own flag.
     */
    fun getTravelTimeAppliedDirectionIndex(): List<Int> {
        val result = mutableListOf<Int>()
        for ((index, value) in routeFilters) {
            if (value.isTravelTimeFilterApplied) {
                result.add(index)
            }
        }
        return result
    }

    fun getDepartureTimeAppliedDirectionIndex(): List<Int> {
        val result = mutableListOf<Int>()
        for ((index, value) in routeFilters) {
            if (value.isDepartureTimeFilterApplied) {
                result.add(index)
            }
        }
        return result
    }

    fun getArrivalTimeAppliedDirectionIndex(): List<Int> {
        val result = mutableListOf<Int>()
        for ((index, value) in routeFilters) {
            if (value.isArrivalTimeFilterApplied) {
                result.add(index)
            }
        }
        return result
    }

    fun getDepartureAirportsAppliedDirectionIndices(): List<Int> {
        val result = mutableListOf<Int>()
        for ((index, value) in routeFilters) {
            if (value.isDepartureAirportsFilterApplied) {
                result.add(index)
            }
        }
        return result
    }

    fun getArrivalAirportsAppliedDirectionIndices(): List<Int> {
        val result = mutableListOf<Int>()
        for ((index, value) in routeFilters) {
            if (value.isArrivalAirportsFilterApplied) {
                result.add(index)
            }
        }
        return result
    }


}
