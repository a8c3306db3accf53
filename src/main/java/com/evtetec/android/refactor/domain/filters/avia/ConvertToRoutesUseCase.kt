/*
 * Declares turning request directions into route data, with at most one route per direction.
 */
package com.evtetec.android.refactor.domain.filters.avia

import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData
import com.evtetec.android.refactor.model.filters.avia.RouteData

interface ConvertToRoutesUseCase {

    fun convertToRoutes(directions: List<RequestData.RequestDirection>): List<RouteData>

}
