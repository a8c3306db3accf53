/*
 * Collects the travel-time, departure-time and arrival-time ranges and the endpoint airports of
 * flight search results, and tracks the user's chosen bounds and airport selection against them.
 * calculateTimeIntervals widens the min/max fields over a direction's variants and moves the user
 * bounds to the new extremes, while addAirports registers each direction's airports as selected.
 * The is...Applied properties report a filter as active when a user bound differs from its extreme
 * or an airport is deselected. resetFilters restores bounds and selection, and clear also drops
 * the airports.
 */
package com.evtetec.android.refactor.model.filters.avia

import com.evtetec.android.main.flights.beans.CodeNameData
import com.evtetec.android.main.flights.data.SegmentData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData

/**
 * Zero in a min or max field means no value has been seen yet; all times are in minutes.
 */
data class RouteFilter(
    var minTravelTime: Int = 0,
    var maxTravelTime: Int = 0,
    var userMaxTravelTime: Int = 0,
    var minDepartureTime: Int = 0,
    var maxDepartureTime: Int = 0,
    var userMaxDepartureTime: Int = 0,
    var userMinDepartureTime: Int = 0,
    var minArrivalTime: Int = 0,
    var maxArrivalTime: Int = 0,
    var userMaxArrivalTime: Int = 0,
    var userMinArrivalTime: Int = 0,
    var departureAirports: MutableSet<SelectableCodeNameData> = mutableSetOf(),
    var arrivalAirports: MutableSet<SelectableCodeNameData> = mutableSetOf()) {

    /**
     * Nothing is reset here, so calling this for several directions accumulates one combined range
     * across all of them.
     */
    fun calculateTimeIntervals(direction: FareData.Direction) {
        for (variant in direction.variants()) {
            calculateTravelTime(variant)
            calculateDepartureTime(variant.segment())
            calculateArrivalTime(variant.segment())
        }
    }

    private fun calculateTravelTime(variant: FareData.Variant) {
        // The zero check lets the first variant set the minimum instead of being beaten by the
        // initial 0.
        if (minTravelTime == 0 || variant.travelTime().fullTimeInMinutes < minTravelTime) {
            minTravelTime = variant.travelTime().fullTimeInMinutes
        }
        if (variant.travelTime().fullTimeInMinutes > maxTravelTime) {
            maxTravelTime = variant.travelTime().fullTimeInMinutes
        }
        // The user bound is overwritten on every variant, so any limit the user chose earlier is
        // discarded.
        userMaxTravelTime = maxTravelTime
    }

    // Times are kept as minutes since midnight
    private fun calculateDepartureTime(segment: SegmentData) {
        // A missing departure time leaves min and max untouched, but the user bounds below are
        // still reset.
        val departureTime = segment.startPoint().departureFromDateTime()?.toLocalTime()
        departureTime?.let {
            // For example, 07:30 gives 7 * 60 + 30 = 450; with minDepartureTime at 600, it becomes
            // 450.
            if (minDepartureTime == 0 || (it.hour * 60 + it.minute) < minDepartureTime) {
                minDepartureTime = it.hour * 60 + it.minute
            }
            if (maxDepartureTime == 0 || (it.hour * 60 + it.minute) > maxDepartureTime) {
                maxDepartureTime = it.hour * 60 + it.minute
            }
        }
        userMinDepartureTime = minDepartureTime
        userMaxDepartureTime = maxDepartureTime
    }

    private fun calculateArrivalTime(segment: SegmentData) {
        val arrivalTime = segment.endPoint().arrivalToDateTime()?.toLocalTime()
        // Arrival is read from the segment's end point, departure from its start point.
        arrivalTime?.let {
            if (minArrivalTime == 0 || (it.hour * 60 + it.minute) < minArrivalTime) {
                minArrivalTime = it.hour * 60 + it.minute
            }
            if (maxArrivalTime == 0 || (it.hour * 60 + it.minute) > maxArrivalTime) {
                maxArrivalTime = it.hour * 60 + it.minute
            }
        }
        userMinArrivalTime = minArrivalTime
        userMaxArrivalTime = maxArrivalTime
    }

    fun addAirports(direction: FareData.Direction) {
        val departureAirport = direction.departureAirport
        // Airports are matched on codeNameData equality, so one shared by several directions gets
        // a single entry.
        if (departureAirports.none { it.codeNameData == departureAirport }) {
            // New airports start selected, so no airport filter is active until the user deselects
            // one.
            departureAirports.add(SelectableCodeNameData(departureAirport, true))
        }

        val arrivalAirport = direction.arrivalAirport
        if (arrivalAirports.none { it.codeNameData == arrivalAirport }) {
            arrivalAirports.add(SelectableCodeNameData(arrivalAirport, true))
        }
    }

    fun getSelectedDepartureAirports(): List<CodeNameData> {
        // The result follows the set's iteration order.
        return departureAirports.filter { it.isSelected }.map { it.codeNameData }
    }

    fun getSelectedArrivalAirports(): List<CodeNameData> {
        return arrivalAirports.filter { it.isSelected }.map { it.codeNameData }
    }

    fun resetFilters() {
        userMaxTravelTime = maxTravelTime
        userMinDepartureTime = minDepartureTime
        userMaxDepartureTime = maxDepartureTime
        userMinArrivalTime = minArrivalTime
        userMaxArrivalTime = maxArrivalTime
        departureAirports.forEach { it.isSelected = true }
        arrivalAirports.forEach { it.isSelected = true }
    }

    /**
     * Unlike resetFilters, this replaces the airport sets with new empty ones; the min and max
     * extremes are kept.
     */
    fun clear() {
        userMaxTravelTime = maxTravelTime
        userMinDepartureTime = minDepartureTime
        userMaxDepartureTime = maxDepartureTime
        userMinArrivalTime = minArrivalTime
        userMaxArrivalTime = maxArrivalTime
        departureAirports = mutableSetOf()
        arrivalAirports = mutableSetOf()
    }

    val isTravelTimeFilterApplied : Boolean
        get() {
            // Travel time has only an upper user bound, so only the maximum is compared.
            return userMaxTravelTime != maxTravelTime
        }

    val isDepartureTimeFilterApplied : Boolean
        get() {
            return userMinDepartureTime != minDepartureTime || userMaxDepartureTime != maxDepartureTime
        }

    val isArrivalTimeFilterApplied : Boolean
        get() {
            return userMinArrivalTime != minArrivalTime || userMaxArrivalTime != maxArrivalTime
        }

    val isAirPortsFilterApplied : Boolean
        get() {
            return isArrivalAirportsFilterApplied || isDepartureAirportsFilterApplied
        }

    val isDepartureAirportsFilterApplied: Boolean
        get() {
            // An empty set yields false, so no airport filter is reported before addAirports runs.
            return departureAirports.any { !it.isSelected }
        }

    val isArrivalAirportsFilterApplied: Boolean
        get() {
            return arrivalAirports.any { !it.isSelected }
        }
}
