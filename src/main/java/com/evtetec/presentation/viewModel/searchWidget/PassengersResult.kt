/*
 * Passenger counts and class that set copies into the view model state, replacing it.
 */
package com.evtetec.presentation.viewModel.searchWidget

import com.evtetec.domain.models.searchAvia.SearchTravelClass

data class PassengersResult(
    val adults: Int,
    val children: Int,
    val infants: Int,
    val travelClass: SearchTravelClass
)
