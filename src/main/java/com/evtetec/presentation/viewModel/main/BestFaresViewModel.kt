/*
 * Keeps separate outbound and return fare lists for one city pair. Each list is a read-only
 * StateFlow that goes from Initial to Loading, then to Success or Error. loadBestFares runs the
 * same use case twice in parallel, the second time with the cities swapped, and maps each result
 * through uiMapper into its own flow.
 */
package com.evtetec.presentation.viewModel.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.domain.interactor.main.GetBestFaresUseCase
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BestFaresViewModel(
    private val getBestFaresUseCase: GetBestFaresUseCase,
    private val uiMapper: BestFaresUiMapper
) : ViewModel() {

    private val _outboundFares = MutableStateFlow<BestFaresUiState>(BestFaresUiState.Initial)
    val outboundFares: StateFlow<BestFaresUiState> = _outboundFares.asStateFlow()

    private val _inboundFares = MutableStateFlow<BestFaresUiState>(BestFaresUiState.Initial)
    val inboundFares: StateFlow<BestFaresUiState> = _inboundFares.asStateFlow()

    /**
     * Holds the running load so that a new call can cancel it. Cancelling this parent job also
     * cancels both child coroutines.
     */
    private var loadJob: Job? = null

    fun loadBestFares(
        cityFrom: String?,
        cityTo: String?,
        dateFrom: LocalDate = LocalDate.now(),
        dateTo: LocalDate = LocalDate.now().plusMonths(3)
    ) {
        // If either city is null or blank, the call returns without changing any state and leaves
        // any earlier load running.
        if (cityFrom.isNullOrBlank() || cityTo.isNullOrBlank()) {
            return
        }

        // Cancelling first stops an older, slower response from overwriting the results of a newer
        // request.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Both flows switch to Loading before either request starts, so results from a
            // previous pair are replaced at once.
            _outboundFares.value = BestFaresUiState.Loading
            _inboundFares.value = BestFaresUiState.Loading

            // Outbound and return directions are loaded in parallel
            launch {
                getBestFaresUseCase(
                    cityFrom = cityFrom,
                    cityTo = cityTo,
                    dateFrom = dateFrom.toString(),
                    dateTo = dateTo.toString()
                ).onSuccess { bestFares ->
                    _outboundFares.value = BestFaresUiState.Success(
                        uiMapper.mapFromEntity(bestFares)
                    )
                }.onFailure { error ->
                    _outboundFares.value = BestFaresUiState.Error(
                        error.message ?: "Ошибка загрузки туда"
                    )
                }
            }

            launch {
                // Uses the same date window with cityFrom and cityTo swapped. A null error message
                // falls back to fixed text, as in the outbound branch.
                getBestFaresUseCase(
                    cityFrom = cityTo,
                    cityTo = cityFrom,
                    dateFrom = dateFrom.toString(),
                    dateTo = dateTo.toString()
                ).onSuccess { bestFares ->
                    _inboundFares.value = BestFaresUiState.Success(
                        uiMapper.mapFromEntity(bestFares)
                    )
                }.onFailure { error ->
                    _inboundFares.value = BestFaresUiState.Error(
                        error.message ?: "Ошибка загрузки обратно"
                    )
                }
            }
        }
    }

    /**
     * Resets both flows to Initial.
     */
    fun clearBestFares() {
        _outboundFares.value = BestFaresUiState.Initial
        _inboundFares.value = BestFaresUiState.Initial
    }
}
