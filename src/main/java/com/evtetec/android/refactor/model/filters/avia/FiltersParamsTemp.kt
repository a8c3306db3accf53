/*
 * Snapshot of the AviaFilterData settings, filled by saveTempFilters with copied airline and route
 * filter collections. loadTempFilters restores it but ignores faresData, maxTicketPrice and
 * minTicketPrice.
 */
package com.evtetec.android.refactor.model.filters.avia

import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData

data class FiltersParamsTemp(
    var faresData: FaresData? = null,
    var maxTicketPrice: Long = 0L,
    var userMaxTicketPrice: Long = 0L,
    var minTicketPrice: Long = 0L,
    var airlines: MutableList<SelectableCodeNameData> = ArrayList(),
    var airplaneChangeOption: AirplaneChangeOption = AirplaneChangeOption.NO_SENSE,
    var isHub: Boolean = false,
    var isWithoutNightTrip: Boolean = false,
    var isBaggageOnly: Boolean = false,
    var sortVariant: SortVariant = SortVariant.Price,
    var routeFilters: MutableMap<Int, RouteFilter> = LinkedHashMap()
)
