/*
 * Models the flight search screen as one state at a time: idle, loading, success with the built
 * parameters, one error message, or validation errors.
 */
package com.evtetec.presentation.viewModel.main

import com.evtetec.domain.models.main.FlightSearchParams

sealed class FlightSearchUiState {
    object Idle : FlightSearchUiState()
    object Loading : FlightSearchUiState()
    data class Success(val searchParams: FlightSearchParams) : FlightSearchUiState()
    data class Error(val message: String) : FlightSearchUiState()
    data class ValidationError(val errors: List<String>) : FlightSearchUiState()
}
