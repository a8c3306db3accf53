/*
 * Actions the passenger picker sends to PassengersViewModel.onIntent: change one passenger
 * category by one, or pick a travel class.
 */
package com.evtetec.presentation.viewModel.searchWidget

import com.evtetec.domain.models.searchAvia.SearchTravelClass

sealed interface PassengersIntent {
    data class Increase(
        val type: PassengerType
    ) : PassengersIntent

    data class Decrease(
        val type: PassengerType
    ) : PassengersIntent

    data class SelectClass(
        val travelClass: SearchTravelClass
    ) : PassengersIntent
}
