/*
 * Turns the search form's flight segments and passenger state into one FlightSearchParams for the
 * domain layer. Nullable airports and dates stay null, and each date becomes its toString text.
 */
package com.evtetec.presentation.viewModel.main

import com.evtetec.domain.models.main.FlightSearchParams
import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.domain.models.main.FlightSegmentDomain
import com.evtetec.domain.models.main.PassengersDomain
import com.evtetec.domain.models.main.TravelClassDomain
import com.evtetec.domain.models.searchAvia.SearchTravelClass
import com.evtetec.presentation.viewModel.searchWidget.PassengersState

/**
 * Мапперы для преобразования Presentation моделей в Domain модели
 */
object FlightSearchMapper {
    
    fun mapToSearchParams(
        segments: List<FlightSegment>,
        passengersState: PassengersState
    ): FlightSearchParams {
        // Segment order and ids carry over one to one. A segment with no departure airport gets a
        // null fromCity and a null fromCode.
        return FlightSearchParams(
            segments = segments.map { segment ->
                FlightSegmentDomain(
                    id = segment.id,
                    fromCity = segment.departureAirport?.name,
                    fromCode = segment.departureAirport?.code,
                    toCity = segment.arrivalAirport?.name,
                    toCode = segment.arrivalAirport?.code,
                    date = segment.date?.toString()
                )
            },
            passengers = PassengersDomain(
                adults = passengersState.adults,
                children = passengersState.children,
                infants = passengersState.infants
            ),
            travelClass = when (passengersState.travelClass) {
                // This when expression has no else branch, so each SearchTravelClass value needs
                // its own mapping to a TravelClassDomain here.
                SearchTravelClass.ECONOMY ->
                    TravelClassDomain.ECONOMY
                SearchTravelClass.BUSINESS ->
                    TravelClassDomain.BUSINESS
            }
        )
    }
}
