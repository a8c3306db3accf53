/*
 * Declares looking up a route filter by direction index; both may be null.
 */
package com.evtetec.android.refactor.domain.filters.avia

import com.evtetec.android.refactor.model.filters.avia.RouteFilter

interface GetRouteByIndexUseCase {

    fun getRouteByIndex(directionIndex: Int?): RouteFilter?

}
