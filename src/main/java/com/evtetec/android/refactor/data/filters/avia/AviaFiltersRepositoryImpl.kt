/*
 * Keeps one AviaFilterData object per repository instance and forwards every read and write to it,
 * so all callers holding the same instance share one filter state. The object is created lazily on
 * first use. Fare-derived values (currency, base fares and request directions) come from
 * filterData.faresData and are null while it is null. updateAviaFilterData copies a
 * FiltersParamsTemp snapshot onto the object field by field, while getAviaFilterData hands out the
 * live object itself.
 */
package com.evtetec.android.refactor.data.filters.avia

import com.evtetec.core.common.utils.Currency
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData
import com.evtetec.android.refactor.model.filters.avia.AirplaneChangeOption
import com.evtetec.android.refactor.model.filters.avia.AviaFilterData
import com.evtetec.android.refactor.model.filters.avia.FiltersParamsTemp
import com.evtetec.android.refactor.model.filters.avia.RouteFilter
import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.evtetec.android.refactor.model.filters.avia.SortVariant

import javax.inject.Inject

class AviaFiltersRepositoryImpl @Inject constructor() : AviaFiltersRepository {

    /** Искомые фильтры */
    private val filterData: AviaFilterData by lazy { AviaFilterData() }

    override fun initBaseState() {
        filterData.initBaseState()
    }

    override fun updateMaxTicketPrice(price: Long) {
        filterData.maxTicketPrice = price
    }

    override fun updateMinTicketPrice(price: Long) {
        filterData.minTicketPrice = price
    }

    /**
     * The user price maps to userMaxTicketPrice, not maxTicketPrice, so setting it leaves the min
     * and max bounds as they are.
     */
    override fun updateUserTicketPrice(price: Long) {
        filterData.userMaxTicketPrice = price
    }

    override fun getMaxTicketPrice(): Long {
        return filterData.maxTicketPrice
    }

    override fun getMinTicketPrice(): Long {
        return filterData.minTicketPrice
    }

    override fun getUserTicketPrice(): Long {
        return filterData.userMaxTicketPrice
    }

    override fun getCurrency(): Currency? {
        return filterData.faresData?.currency()
    }

    /**
     * Returns only the values of the baseFares map, dropping its keys. The result is null if
     * faresData or baseFares() is null.
     */
    override fun getBaseFares(): Collection<FareData>? {
        return filterData.faresData?.baseFares()?.values
    }

    override fun getAirlines(): List<SelectableCodeNameData> {
        return filterData.airlines
    }

    override fun getCurrentAirplaneChangeOption(): AirplaneChangeOption {
        return filterData.airplaneChangeOption
    }

    override fun setCurrentAirplaneChangeOption(option: AirplaneChangeOption) {
        filterData.airplaneChangeOption = option
    }

    override fun isHub(): Boolean {
        return filterData.isHub
    }

    override fun isWithoutNightTrip(): Boolean {
        return filterData.isWithoutNightTrip
    }

    override fun isBaggageOnly(): Boolean {
        return filterData.isBaggageOnly
    }

    override fun setHub(isHub: Boolean) {
        filterData.isHub = isHub
    }

    override fun setWithoutNightTrip(isWithoutNightTrip: Boolean) {
        filterData.isWithoutNightTrip = isWithoutNightTrip
    }

    override fun setBaggageOnly(isBaggageOnly: Boolean) {
        filterData.isBaggageOnly = isBaggageOnly
    }

    override fun getCurrentSortVariant(): SortVariant {
        return filterData.sortVariant
    }

    override fun setCurrentSortVariant(variant: SortVariant) {
        filterData.sortVariant = variant
    }

    /**
     * resetFilters, resetTemp and clearFilters call three different methods on the filter data
     * (resetFilters, clearTempFilters and clear), so they are not interchangeable.
     */
    override fun resetFilters() {
        filterData.resetFilters()
    }

    override fun resetTemp() {
        filterData.clearTempFilters()
    }

    /**
     * Declared as ArrayList, a narrower type than the interface's List, which Kotlin allows for an
     * override's return type.
     */
    override fun getRequestDirections(): ArrayList<RequestData.RequestDirection>? {
        return filterData.faresData?.request()?.directions()
    }

    override fun loadTempFilters() {
        filterData.loadTempFilters()
    }

    /**
     * Indexing with a nullable Int means routeFilters is looked up by key, so an index with no
     * entry gives null rather than an exception.
     */
    override fun getRouteByIndex(directionIndex: Int?): RouteFilter? {
        return filterData.routeFilters[directionIndex]
    }

    override fun isAnyFilterApplied(): Boolean {
        return filterData.isAnyFilterApplied()
    }

    override fun clearFilters() {
        filterData.clear()
    }

    override fun updateFaresData(faresData: FaresData) {
        filterData.updateFaresData(faresData)
    }

    /**
     * Returns the live object, not a copy, so changes a caller makes to it change this
     * repository's state directly.
     */
    override fun getAviaFilterData(): AviaFilterData {
        return filterData
    }

    /**
     * Overwrites the prices, flags, airplane change option, sort variant, airlines and route
     * filters in one pass. faresData is not among the assigned fields.
     */
    override fun updateAviaFilterData(filters: FiltersParamsTemp) {
        filterData.maxTicketPrice = filters.maxTicketPrice
        filterData.minTicketPrice = filters.minTicketPrice
        filterData.userMaxTicketPrice = filters.userMaxTicketPrice
        filterData.airplaneChangeOption = filters.airplaneChangeOption
        filterData.isHub = filters.isHub
        filterData.isWithoutNightTrip = filters.isWithoutNightTrip
        filterData.isBaggageOnly = filters.isBaggageOnly
        filterData.airlines = filters.airlines
        filterData.sortVariant = filters.sortVariant
        filterData.routeFilters = filters.routeFilters
    }
}
