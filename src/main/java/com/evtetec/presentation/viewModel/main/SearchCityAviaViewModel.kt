/*
 * Drives a city and airport search screen. The typed query and language feed a debounced pipeline
 * that calls the airport-name use case and publishes Idle, Loading, Success or Error through
 * searchState, from which isSearching and airports are derived. Separately, saved city history is
 * loaded into cityHistory, deduplicated and merged with a fixed list of default cities to form
 * idleCities, which filteredIdleCities narrows by the current query and an excluded code. Saving a
 * city stamps it with the current time and then reloads history, so the idle list refreshes after
 * each save.
 */
package com.evtetec.presentation.viewModel.main

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.evtetec.domain.interactor.main.GetAirportNamesUseCase
import com.evtetec.domain.interactor.searchAvia.GetCitiesHistoryUseCase
import com.evtetec.domain.interactor.searchAvia.SaveSearchCityUseCase
import com.evtetec.domain.models.main.AirportDomain
import com.evtetec.domain.models.main.Result
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.viewModel.BaseViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SearchCityAviaViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    private val getAirportNamesUseCase: GetAirportNamesUseCase,
    private val getCitiesHistoryUseCase: GetCitiesHistoryUseCase,
    private val saveSearchCityUseCase: SaveSearchCityUseCase,
) : BaseViewModel(coroutineContextProvider) {

    /**
     * Uncaught failures in coroutines that use this handler are only logged under a fixed tag.
     */
    override val coroutineExceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("SearchAviaViewModel", "Coroutine error", exception)
        }
    }

    /**
     * These cities are appended after history in every idle list; a history entry sharing a
     * non-empty cityCode with one of them is dropped, so each default appears once, at the end.
     */
    private val defaultCities = listOf(
        City(name = "Москва", code = "MOW", cityCode = "MOW", country = "Россия"),
        City(name = "Сочи", code = "AER", cityCode = "AER", country = "Россия"),
        City(name = "Санкт-Петербург", code = "LED", cityCode = "LED", country = "Россия"),
        City(name = "Дубай", code = "DXB", cityCode = "DXB", country = "ОАЭ"),
        City(name = "Стамбул", code = "IST", cityCode = "IST", country = "Турция")
    )

    private val _searchQuery = MutableStateFlow("")
    private val _searchLanguage = MutableStateFlow("RU")

    private val _searchState = MutableStateFlow<SearchUiState>(SearchUiState.Idle)
    val searchState: StateFlow<SearchUiState> = _searchState.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the mapping alive for five seconds after the last collector
     * leaves, so a brief resubscription does not restart it; before the first value arrives, false
     * is shown.
     */
    val isSearching = _searchState.map { it is SearchUiState.Loading }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Only Success carries airports; Idle, Loading and Error all map to an empty list, so results
     * clear as soon as a new search starts loading.
     */
    val airports: StateFlow<List<AirportDomain>> = _searchState.map {
        when (it) {
            is SearchUiState.Success -> it.airports
            else -> emptyList()
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private val _cityHistory = MutableStateFlow<List<City>>(emptyList())
    val cityHistory = _cityHistory.asStateFlow()

    /**
     * Example: history A(cityCode X, t=2), A(X, t=1), B(MOW, t=3) sorts to B, A2, A1; distinctBy
     * keeps the first of each key, so B and A2 remain; B matches a default and is removed, giving
     * [A2] followed by the five defaults. The key falls back to code when cityCode is null.
     */
    val idleCities = cityHistory.map { history ->

        val distinctHistory = history
            .sortedByDescending { it.timestamp } // Сначала новые по дате
            .distinctBy { it.cityCode ?: it.code } // Убираем дубли по коду города

        // 2. Убираем избранные (default cities), если они уже есть в истории
        // (Тогда они остаются только в конце списка)
        val cleanHistory = distinctHistory.filter { historyCity ->
            defaultCities.none { defaultCity ->
                val defaultCode = defaultCity.cityCode
                val historyCode = historyCity.cityCode
                // An entry whose cityCode is null or empty never matches, so it stays in history
                // even if its code equals a default's.
                !defaultCode.isNullOrEmpty() && !historyCode.isNullOrEmpty() &&
                        defaultCode == historyCode
            }
        }

        // 3. Соединяем
        cleanHistory + defaultCities

    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Search collection and history loading both start once, when the instance is created.
     */
    init {
        setupSearch()
        getSearchHistory()
    }

    /**
     * Emits whenever idleCities or the query changes. The text filter applies at any query length,
     * unlike the remote search, which needs two characters. Exclusion compares code, not cityCode.
     * Until idleCities produces its first mapped value, its initial empty list yields an empty
     * result.
     */
    fun filteredIdleCities(excludedCityCode: String?): Flow<List<City>> {
        return combine(idleCities, _searchQuery) { cities, query ->
            // 1. Фильтруем по вводу текста (система поиска), если есть
            val textFiltered = if (query.isNotEmpty()) {
                cities.filter {
                    it.name.contains(query, ignoreCase = true) ||
                            it.country.contains(query, ignoreCase = true) ||
                            it.code.contains(query, ignoreCase = true)
                }
            } else {
                cities
            }

            // 2. Исключаем выбранный город
            val excludeFiltered = if (excludedCityCode != null) {
                textFiltered.filterNot { it.code == excludedCityCode }
            } else {
                textFiltered
            }

            // 3. Ограничиваем размер до 10 элементов
            excludeFiltered.take(10)
        }
    }

    /**
     * Debounce waits for a 300 ms pause. distinctUntilChanged then drops a pair equal to the last
     * one, so typing "ab", "abc", "ab" inside 300 ms after a search for "ab" triggers nothing.
     * Queries under two characters reset to Idle and stop. mapLatest cancels an in-flight search
     * when a newer pair arrives, so only the latest result reaches searchState.
     */
    private fun setupSearch() {
        combine(
            _searchQuery,
            _searchLanguage
        ) { query, language -> query to language }
            .debounce(300)
            .distinctUntilChanged()
            .onEach { (query, _) ->
                if (query.length < 2) {
                    _searchState.value = SearchUiState.Idle
                }
            }
            .filter { (query, _) -> query.length >= 2 }
            .onEach {
                _searchState.value = SearchUiState.Loading
            }
            .mapLatest { (query, language) ->
                performSearch(query, language)
            }
            .onEach { state ->
                _searchState.value = state
            }
            .launchIn(viewModelScope)
    }

    fun onSearchQueryChanged(query: String) {
        _searchQuery.value = query
    }

    fun onSearchLanguageChanged(language: String) {
        _searchLanguage.value = language
    }

    /**
     * Both values are set back to back, so the intermediate pair with the new query and old
     * language is superseded within the debounce window and one search runs.
     */
    fun onSearchParamsChanged(query: String, language: String = "RU") {
        _searchQuery.value = query
        _searchLanguage.value = language
    }

    fun clearError() {
        // Only an Error is reset; Loading and Success are left untouched.
        if (_searchState.value is SearchUiState.Error) {
            _searchState.value = SearchUiState.Idle
        }
    }

    /**
     * Use-case errors and thrown exceptions both become Error. CancellationException, which
     * kotlinx coroutines uses on the JVM, is rethrown so that cancellation by mapLatest or the
     * scope still stops the coroutine.
     */
    private suspend fun performSearch(query: String, language: String): SearchUiState {
        return try {
            val result = getAirportNamesUseCase(query, language)
            when (result) {
                is Result.Success -> SearchUiState.Success(result.data)
                is Result.Error -> SearchUiState.Error(result.message)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            SearchUiState.Error("Произошла ошибка: ${e.message}")
        }
    }

    /**
     * Runs outside the debounced pipeline, so it searches immediately with the current values, and
     * queries under two characters do nothing. A concurrent pipeline search is not cancelled, so
     * whichever finishes last sets searchState.
     */
    fun retry() {
        val currentQuery = _searchQuery.value
        val currentLanguage = _searchLanguage.value
        if (currentQuery.length >= 2) {
            viewModelScope.launch {
                _searchState.value = SearchUiState.Loading
                _searchState.value = performSearch(currentQuery, currentLanguage)
            }
        }
    }

    private fun getSearchHistory() {
        launchCoroutineIO {
            // Each emitted history list replaces cityHistory wholesale, which recomputes
            // idleCities.
            getCitiesHistoryUseCase(Unit).collect { flow ->
                Log.d("SearchCityAviaViewModel", "getSearchHistory: $flow")
                _cityHistory.value = flow
            }
        }
    }

    fun saveCity(city: City) {
        launchCoroutineIO {
            // The current time is stamped on the city so it sorts first in idleCities; each value
            // the save flow emits triggers a fresh history load.
            saveSearchCityUseCase(
                city.copy(timestamp = System.currentTimeMillis())
            ).collect { flow ->
                Log.d("SearchCityAviaViewModel", "saveCity: $flow")
                getSearchHistory()
            }
        }
    }
}
