/*
 * Declares reading the request directions as a nullable list.
 */
package com.evtetec.android.refactor.domain.filters.avia

import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData

interface GetRequestDirectionsUseCase {

    fun getRequestDirecions(): List<RequestData.RequestDirection>?

}
