/*
 * Reorders fares, keyed by string, into a new map whose iteration order is the chosen sort. The
 * public sort picks one private sorter per variant. Each sorter turns the entries into a list of
 * pairs, sorts them stably and rebuilds the map. The input is only read, so sort can be called
 * repeatedly.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket

import com.evtetec.android.main.flights.beans.CodeNameData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData
import com.evtetec.android.refactor.model.filters.avia.SortVariant

class SortFaresHelper (
    val fares: LinkedHashMap<String, FareData>
) {

    /**
     * Holds the same map object as fares, not a separate copy.
     */
    private var faresCopy = fares

    /**
     * The returned map keeps the sorted order, and fares with equal keys keep their input order.
     */
    fun sort(sortedVariant: SortVariant): Map<String, FareData> =
        when(sortedVariant){
            SortVariant.Price -> sortByPrice()
            SortVariant.DepartureTime -> sortByDepartureTime()
            SortVariant.ArrivalTime -> sortByArrivalTime()
            SortVariant.FlightTime -> sortByFlightTime()
            SortVariant.AirCompany -> sortByAirCompany()
        }

    /**
     * Only the first variant of the first direction is used, and an empty list there throws.
     */
    private fun sortByDepartureTime(): Map<String, FareData> =
        faresCopy.toList()
            .sortedBy { it.second.directions()[0].variants()[0].segment().startPoint().departureFromDateTime() }
            .toMap()

    private fun sortByPrice(): Map<String, FareData> =
        faresCopy.toList().sortedBy { it.second.price() }.toMap()

    private fun sortByArrivalTime(): Map<String, FareData> =
        faresCopy.toList()
            .sortedBy { it.second.directions()[0].variants()[0].segment().endPoint().arrivalToDateTime() }
            .toMap()

    /**
     * Sorts by the total travel time in minutes of the first variant of the first direction.
     */
    private fun sortByFlightTime(): Map<String, FareData> =
        faresCopy.toList()
            .sortedBy { it.second.directions()[0].variants()[0].travelTime().fullTimeInMinutes }
            .toMap()

    // Groups fares by the carrier of the first direction, orders each group by the
    // carrier of the second direction, then orders the groups by carrier name.
    private fun sortByAirCompany(): Map<String, FareData> =
        faresCopy
            .toList()
            .groupBy { fare ->
                fare.second
                    .directions()[0]
                    .platingCarrier()?.let {
                        it.name()
                    } ?: fare.second.airCompaniesInFlights().first().name()
            }.map { company ->
                company.value.sortedBy { item ->
                    if (item.second.directions().size > 1)
                        // Fares with a second direction, such as a return leg, are ordered by its
                        // carrier, falling back to the first airline listed.
                        item.second.directions()[1].platingCarrier()?.let {
                            it.name()
                        } ?: item.second.airCompaniesInFlights().first().name()
                    else
                        item.second.airCompaniesInFlights().first().name()
                }
            }.sortedBy { it[0].second.directions()[0].platingCarrier()?.let {
                it.name()
            } ?: it[0].second.airCompaniesInFlights().first().name() }
            .flatten()
            .toMap()

}
