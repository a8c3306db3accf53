/*
 * Implements all the flight filter use cases in one class, mostly by passing calls through to
 * AviaFiltersRepository, which holds the filter state. Its own logic covers airline selection
 * checks, a lazily built copy of the filter data for editing, and building per-direction routes
 * from base fares. getAviaFilterDataCopy creates the copy once and returns that same object until
 * clearAviaFilterDataCopy drops it, so edits made to it persist between those calls.
 * setFilterAirlines writes selections back onto the repository's airline objects by matching
 * codeNameData.
 */
package com.evtetec.android.refactor.domain.filters.avia

import com.evtetec.core.common.utils.Currency
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData
import com.evtetec.android.refactor.data.filters.avia.AviaFiltersRepository
import com.evtetec.android.refactor.model.toRouteData
import com.evtetec.android.refactor.model.filters.avia.AirplaneChangeOption
import com.evtetec.android.refactor.model.filters.avia.AviaFilterData
import com.evtetec.android.refactor.model.filters.avia.FiltersParamsTemp
import com.evtetec.android.refactor.model.filters.avia.MainScreenFilters
import com.evtetec.android.refactor.model.filters.avia.RouteData
import com.evtetec.android.refactor.model.filters.avia.RouteFilter
import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.evtetec.android.refactor.model.filters.avia.SortVariant
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.inject.Inject

class AviaFilterInteractor @Inject constructor(private val repository: AviaFiltersRepository) :
    LoadTempFiltersUseCase, TicketPriceUseCase, GetCurrencyUseCase, AirlinesUseCase,
    AirplaneChangeOptionUseCase, AdditionalFeaturesUseCase, SortVariantUseCase, ResetFiltersUseCase,
    GetRequestDirectionsUseCase, ConvertToRoutesUseCase, GetRouteByIndexUseCase,
    InitBaseStateUseCase, IsAnyFilterAppliedUseCase, ClearFiltersUseCase, FaresDataUseCase,
    AviaFilterDataUseCase {

    override fun initBaseState() {
        repository.initBaseState()
    }

    override fun clearFilters() {
        repository.clearFilters()
    }

    override fun updateFaresData(faresData: FaresData) {
        repository.updateFaresData(faresData)
    }

    override fun getAviaFilterData(): AviaFilterData {
        return repository.getAviaFilterData()
    }

    override fun updateAviaFilterData(filters: FiltersParamsTemp) {
        repository.updateAviaFilterData(filters)
    }

    /**
     * Builds a new snapshot on each call, reading the prices, change option and three flags from
     * the repository at that moment.
     */
    override fun getMainFilters(): MainScreenFilters {
        return MainScreenFilters(
            getMaxTicketPrice(),
            getUserTicketPrice(),
            getMinTicketPrice(),
            getCurrentAirplaneChangeOption(),
            isHub(),
            isWithoutNightTrip(),
            isBaggageOnly()
        )
    }

    /**
     * With the copy set to null, the next getAviaFilterDataCopy builds a fresh copy from current
     * data, so any unsaved edits to the old copy are discarded.
     */
    override fun clearAviaFilterDataCopy() {
        getAviaFilterData().filtersCopy = null
    }

    /**
     * Lazily creates the editable copy: airlines, route filters and their airport sets are copied
     * element by element, so toggling selections in the copy leaves the stored objects untouched,
     * while faresData is passed by reference and the other fields are taken as they are.
     */
    override fun getAviaFilterDataCopy(): FiltersParamsTemp {
        if (getAviaFilterData().filtersCopy == null) {
            getAviaFilterData().filtersCopy =
                FiltersParamsTemp(
                    getAviaFilterData().faresData,
                    getAviaFilterData().maxTicketPrice,
                    getAviaFilterData().userMaxTicketPrice,
                    getAviaFilterData().minTicketPrice,
                    getAirlinesCopy(getAviaFilterData().airlines).toMutableList(),
                    getAviaFilterData().airplaneChangeOption,
                    getAviaFilterData().isHub,
                    getAviaFilterData().isWithoutNightTrip,
                    getAviaFilterData().isBaggageOnly,
                    getAviaFilterData().sortVariant,
                    getRouteFiltersCopy(getAviaFilterData().routeFilters)
                )
        }
        // The branch above fills the copy whenever it was null, so this is non-null as long as
        // getAviaFilterData returns the same object on each call.
        return getAviaFilterData().filtersCopy!!
    }

    /**
     * LinkedHashMap keeps the original key order; each RouteFilter is copied with new airport
     * sets, so selection changes in the copy do not reach the original sets.
     */
    private fun getRouteFiltersCopy(routeFilters: Map<Int, RouteFilter>): MutableMap<Int, RouteFilter> {
        val map = LinkedHashMap<Int, RouteFilter>()

        for ((key, value) in routeFilters) {
            map[key] = value.copy(
                departureAirports = getAirportsCopy(value.departureAirports),
                arrivalAirports = getAirportsCopy(value.arrivalAirports)

            )
        }
        return map
    }

    /**
     * Each airport becomes a new copy() in a LinkedHashSet, which keeps insertion order.
     */
    private fun getAirportsCopy(airports: Set<SelectableCodeNameData>): MutableSet<SelectableCodeNameData> {
        val set = LinkedHashSet<SelectableCodeNameData>()
        for (airport in airports) {
            set.add(airport.copy())
        }
        return set
    }

    override fun isAnyFilterApplied(): Boolean {
        return repository.isAnyFilterApplied()
    }

    override fun updateMaxTicketPrice(price: Long) {
        repository.updateMaxTicketPrice(price)
    }

    override fun updateMinTicketPrice(price: Long) {
        repository.updateMinTicketPrice(price)
    }

    override fun updateUserTicketPrice(price: Long) {
        repository.updateUserTicketPrice(price)
    }

    override fun getMaxTicketPrice(): Long {
        return repository.getMaxTicketPrice()
    }

    override fun getMinTicketPrice(): Long {
        return repository.getMinTicketPrice()
    }

    override fun getUserTicketPrice(): Long {
        return repository.getUserTicketPrice()
    }

    override fun getCurrency(): Currency? {
        return repository.getCurrency()
    }

    /**
     * For an empty list this returns true, while isAnyAirlineSelected returns false.
     */
    override fun isAllAirlinesSelected(airlines: List<SelectableCodeNameData>): Boolean {
        return airlines.all { it.isSelected }
    }

    override fun isAnyAirlineSelected(airlines: List<SelectableCodeNameData>): Boolean {
        return airlines.any { it.isSelected }
    }

    override fun isAllAirlinesSelected(): Boolean {
        return isAllAirlinesSelected(getAirlines())
    }

    override fun isAnyAirlineSelected(): Boolean {
        return isAnyAirlineSelected(getAirlines())
    }

    /**
     * Counts the selected entries in the repository list; for example, 5 airlines with 2 selected
     * gives 2 here and 5 from getTotalAirlinesCount.
     */
    override fun getSelectedAirlinesCount(): Int {
        return getAirlines().filter { it.isSelected }.size
    }

    override fun getTotalAirlinesCount(): Int {
        return getAirlines().size
    }

    override fun getAirlines(): List<SelectableCodeNameData> {
        return repository.getAirlines()
    }

    /**
     * Each element is copied with copy(), so selection flags in the returned list can change
     * without touching the input list's objects.
     */
    override fun getAirlinesCopy(airlines: List<SelectableCodeNameData>): List<SelectableCodeNameData> {
        return mutableListOf<SelectableCodeNameData>().apply {
            for (airline in airlines) {
                add(airline.copy())
            }
        }
    }

    /**
     * Matches each incoming airline to a stored one by codeNameData and copies only its isSelected
     * flag. first throws NoSuchElementException if no stored airline matches, and if several
     * stored airlines match, only the first one is updated.
     */
    override fun setFilterAirlines(airlines: List<SelectableCodeNameData>) {
        for (airline in airlines) {
            repository.getAirlines().first { it.codeNameData == airline.codeNameData }
                .isSelected = airline.isSelected
        }
    }

    override fun getCurrentAirplaneChangeOption(): AirplaneChangeOption {
        return repository.getCurrentAirplaneChangeOption()
    }

    override fun setCurrentAirplaneChangeOption(option: AirplaneChangeOption) {
        repository.setCurrentAirplaneChangeOption(option)
    }

    override fun isHub(): Boolean {
        return repository.isHub()
    }

    override fun setHub(isHub: Boolean) {
        repository.setHub(isHub)
    }

    override fun isWithoutNightTrip(): Boolean {
        return repository.isWithoutNightTrip()
    }

    override fun setWithoutNightTrip(isWithoutNightTrip: Boolean) {
        repository.setWithoutNightTrip(isWithoutNightTrip)
    }

    override fun isBaggageOnly(): Boolean {
        return repository.isBaggageOnly()
    }

    override fun setBaggageOnly(isBaggageOnly: Boolean) {
        repository.setBaggageOnly(isBaggageOnly)
    }

    override fun getCurrentSortVariant(): SortVariant {
        return repository.getCurrentSortVariant()
    }

    override fun setCurrentSortVariant(sortVariant: SortVariant) {
        repository.setCurrentSortVariant(sortVariant)
    }

    override fun resetFilters() {
        repository.resetFilters()
    }

    override fun resetTemp() {
        repository.resetTemp()
    }

    override fun getRequestDirecions(): List<RequestData.RequestDirection>? {
        return repository.getRequestDirections()
    }

    /**
     * Builds one RouteData per request direction index, merging that direction's variants from
     * every base fare; for example, two fares with 3 and 2 variants for direction 0 give route 0
     * with 5 variants. Every fare must have at least as many directions as the request, or the
     * indexing throws.
     */
    override fun convertToRoutes(directions: List<RequestData.RequestDirection>): List<RouteData> {
        val routes = mutableListOf<RouteData>()

        for (i in directions.indices) {
            val currentVariants = mutableListOf<FareData.Variant>()
            // A route is only added when base fares are available
            repository.getBaseFares()?.let { baseFares ->
                baseFares.forEach {
                    // Pairs the i-th fare direction with the i-th request direction by position.
                    val variants = it.directions()[i].variants()
                    currentVariants.addAll(variants)
                }
                // An empty base fare list still adds the route, with no variants.
                routes.add(directions[i].toRouteData(i, currentVariants))
            }
        }

        return routes
    }

    override fun loadTempFilters() {
        repository.loadTempFilters()
    }

    /**
     * A null directionIndex is passed to the repository unchanged.
     */
    override fun getRouteByIndex(directionIndex: Int?): RouteFilter? {
        return repository.getRouteByIndex(directionIndex)
    }

}
