/*
 * Declares handing new fare data to the flight filter state.
 */
package com.evtetec.android.refactor.domain.filters.avia

import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData

interface FaresDataUseCase {

    fun updateFaresData(faresData: FaresData)

}
