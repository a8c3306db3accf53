/*
 * Finds the nearest airport city for a device location and exposes the outcome as a LocationState
 * flow. loadNearestCity runs on the view model scope and moves the state from Loading to Success,
 * Empty or Error. resetState returns it to Idle.
 */
package com.evtetec.presentation.viewModel.main

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.domain.interactor.main.GetAirportFinderUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AirportFinderViewModel(
    private val getAirportFinderUseCase: GetAirportFinderUseCase
) : ViewModel() {

    private val _locationState = MutableStateFlow<LocationState>(LocationState.Idle)
    val locationState: StateFlow<LocationState> = _locationState.asStateFlow()

    fun loadNearestCity(location: Location) {
        viewModelScope.launch {
            _locationState.value = LocationState.Loading

            try {
                // Passes the coordinates straight from the Location, with the radius fixed at 100.
                val result = getAirportFinderUseCase(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    radius = 100L
                )

                // Success needs a non-empty first country. If there are no countries, or the first
                // country has no cities, the result is Empty even when later countries have
                // cities.
                result.onSuccess { airportFinder ->
                    if (airportFinder.countries.isNotEmpty() &&
                        airportFinder.countries[0].cities.isNotEmpty()) {
                        _locationState.value = LocationState.Success(airportFinder)
                    } else {
                        _locationState.value = LocationState.Empty
                    }
                }

                // A failed Result becomes Error with its message, or a fixed fallback text when
                // that message is null.
                result.onFailure { error ->
                    _locationState.value = LocationState.Error(
                        error.message ?: "Не удалось найти ближайший аэропорт"
                    )
                }

            } catch (e: Exception) {
                // Catches exceptions thrown outside the Result, using a separate fallback text.
                _locationState.value = LocationState.Error(
                    e.message ?: "Ошибка при обработке геолокации"
                )
            }
        }
    }

    fun resetState() {
        _locationState.value = LocationState.Idle
    }
}
