/*
 * Sealed airport-search states: idle, loading, a list of found airports, or an error carrying its
 * message text.
 */
package com.evtetec.presentation.viewModel.main

import com.evtetec.domain.models.main.AirportDomain

sealed class SearchUiState {
    data object Idle : SearchUiState()
    data object Loading : SearchUiState()
    data class Success(val airports: List<AirportDomain>) : SearchUiState()
    data class Error(val message: String) : SearchUiState()
}
