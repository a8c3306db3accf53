/*
 * Best fares screen states: not started, loading, mapped fare rows, or an error message.
 */
package com.evtetec.presentation.viewModel.main

sealed class BestFaresUiState {
    object Initial : BestFaresUiState()
    object Loading : BestFaresUiState()
    data class Success(val fares: List<CalendarFareUi>) : BestFaresUiState()
    data class Error(val message: String) : BestFaresUiState()
}
