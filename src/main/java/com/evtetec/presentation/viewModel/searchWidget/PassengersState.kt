/*
 * Picker selection, whose defaults of one adult and economy class are what reset restores.
 */
package com.evtetec.presentation.viewModel.searchWidget

import com.evtetec.domain.models.searchAvia.SearchTravelClass

data class PassengersState(
    val adults: Int = 1,
    val children: Int = 0,
    val infants: Int = 0,
    val travelClass: SearchTravelClass = SearchTravelClass.ECONOMY
)
