/*
 * Loads best fares for a segment's route, using each airport's city code when it is non-null and
 * the airport code otherwise. It does nothing if the segment or either airport is null.
 */
package com.evtetec.android.ui.main.searchWidget

import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.presentation.viewModel.main.BestFaresViewModel

suspend fun loadBestFaresForSegment(
    segment: FlightSegment?,
    bestFaresViewModel: BestFaresViewModel,
) {
    val origin = segment?.departureAirport
    val destination = segment?.arrivalAirport
    if (origin != null && destination != null) {
        bestFaresViewModel.loadBestFares(
            origin.cityCode ?: origin.code,
            destination.cityCode ?: destination.code,
        )
    }
}
