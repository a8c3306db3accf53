/*
 * Drives a flight search form. validateAndSearch turns the chosen segments and passengers into
 * search parameters, validates them and publishes one UI state, moving from Loading to Success,
 * ValidationError or Error; clearState returns it to Idle. Separately, search history is loaded
 * into recentSearches and saved through launchCoroutineIO from the base class.
 */
package com.evtetec.presentation.viewModel.main

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.evtetec.domain.interactor.main.ValidateFlightSearchUseCase
import com.evtetec.domain.interactor.searchAvia.GetSearchHistoryAviaUseCase
import com.evtetec.domain.interactor.searchAvia.SaveSearchHistoryUseCase
import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.viewModel.BaseViewModel
import com.evtetec.presentation.viewModel.searchWidget.PassengersState

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FlightSearchViewModel(
    contextProvider: CoroutineContextProvider,
    private val validateFlightSearchUseCase: ValidateFlightSearchUseCase,
    private val getSearchHistoryAviaUseCase: GetSearchHistoryAviaUseCase,
    private val saveSearchHistoryUseCase: SaveSearchHistoryUseCase
) : BaseViewModel(contextProvider) {

    /**
     * Reports a coroutine failure that reaches this handler by logging it and replacing whatever
     * UI state was showing with Error.
     */
    override val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.e("FlightSearchViewModel", "Coroutine error", exception)
        _searchUiState.value = FlightSearchUiState.Error("Произошла ошибка: ${exception.message}")
    }

    /**
     * Starts at Idle; only this class writes it, and the view reads it through the read-only
     * searchUiState.
     */
    private val _searchUiState = MutableStateFlow<FlightSearchUiState>(FlightSearchUiState.Idle)
    val searchUiState: StateFlow<FlightSearchUiState> = _searchUiState.asStateFlow()

    /**
     * Stays empty until getSearchHistory delivers its first emission.
     */
    private val _recentSearches = MutableStateFlow<List<SearchAviaParams>>(emptyList())
    val recentSearches: StateFlow<List<SearchAviaParams>> = _recentSearches.asStateFlow()

    fun validateAndSearch(
        segments: List<FlightSegment>,
        passengersState: PassengersState
    ) {
        viewModelScope.launch {
            try {
                // Set first, so observers see Loading for the whole mapping and validation; each
                // path below then replaces it.
                _searchUiState.value = FlightSearchUiState.Loading

                val searchParams = FlightSearchMapper.mapToSearchParams(segments, passengersState)
                val result = validateFlightSearchUseCase(searchParams)

                // A failed validation is an expected outcome and becomes ValidationError with the
                // full list of errors; only thrown exceptions reach the Error state.
                when (result) {
                    is ValidateFlightSearchUseCase.ValidationResult.Success -> {
                        Log.d("FlightSearchViewModel", "Search string: ${searchParams.toSearchString()}")
                        _searchUiState.value = FlightSearchUiState.Success(searchParams)
                    }
                    is ValidateFlightSearchUseCase.ValidationResult.Error -> {
                        _searchUiState.value = FlightSearchUiState.ValidationError(result.errors)
                    }
                }

            } catch (e: Exception) {
                Log.e("FlightSearchViewModel", "Search error", e)
                _searchUiState.value = FlightSearchUiState.Error("Ошибка при поиске: ${e.message}")
            }
        }
    }

    /**
     * Resets to Idle, so an earlier Success or error is not shown again to a new collector of the
     * StateFlow.
     */
    fun clearState() {
        _searchUiState.value = FlightSearchUiState.Idle
    }

    fun getSearchHistory() {
        // Each emission from the history flow replaces recentSearches. Because take(5) runs after
        // the filter, seven saved searches whose two newest have already departed leave the
        // remaining five in the list.
        launchCoroutineIO {
            getSearchHistoryAviaUseCase(Unit)
                .collect { searchHistory ->
                    Log.d("FlightSearchViewModel", "getSearchHistory: $searchHistory")
                    // Newest first, only searches whose first segment date (epoch seconds) is still ahead, at most 5
                    _recentSearches.value = searchHistory.sortedByDescending { it.timestamp }
                        .filter { it.segments.first().date > System.currentTimeMillis() / 1000 }
                        .take(5)
                }
        }
    }

    fun saveSearchHistory(params: SearchAviaParams) {
        launchCoroutineIO {
            // Only logs the returned flag; recentSearches is not refreshed here and changes only
            // when the history collection emits again.
            saveSearchHistoryUseCase(params)
                .collect { success ->
                    Log.d("FlightSearchViewModel", "saveSearchHistory: $success")
                }
        }
    }
}
