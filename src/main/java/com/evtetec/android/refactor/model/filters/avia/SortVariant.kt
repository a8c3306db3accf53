/*
 * Lists the sort orders for flight results, each holding the string resource for its label.
 */
package com.evtetec.android.refactor.model.filters.avia

import com.evtetec.android.R

enum class SortVariant(val id: Int) {
    Price(R.string.label_sort_by_price),
    DepartureTime(R.string.label_sort_by_departure_time),
    ArrivalTime(R.string.label_sort_by_arrival_time),
    FlightTime(R.string.label_sort_by_time_on_way),
    AirCompany(R.string.label_sort_by_air_company)
}
