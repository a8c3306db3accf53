/*
 * Builds a RouteData from one requested flight direction. It passes the direction index, the date
 * formatted with the d_space_MMM format, the arrival point, the departure point and the given fare
 * variants, in that order.
 */
package com.evtetec.android.refactor.model

import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData
import com.evtetec.android.refactor.model.filters.avia.RouteData
import com.evtetec.core.common.utils.TimeAkaJava8

fun RequestData.RequestDirection.toRouteData(
    directionIndex: Int,
    variants: MutableList<FareData.Variant>
): RouteData {
  return RouteData(
      directionIndex,
      TimeAkaJava8.formatToString(date(), TimeAkaJava8.CustomLocaleFormat.d_space_MMM),
      arrivalPoint(),
      departurePoint(),
      variants
  )
}
