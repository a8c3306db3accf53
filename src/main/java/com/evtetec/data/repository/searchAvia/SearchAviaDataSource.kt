/*
 * Declares suspend read and upsert operations for flight-search history and searched cities.
 * Callers must handle null lists and null elements.
 */
package com.evtetec.data.repository.searchAvia

import com.evtetec.data.models.CityEntity
import com.evtetec.data.models.SearchHistoryAviaEntity

interface SearchAviaDataSource {
    suspend fun upsertSearchHistory(searchHistory: SearchHistoryAviaEntity)
    suspend fun getSearchHistory(): List<SearchHistoryAviaEntity?>?
    suspend fun upsertCity(city: CityEntity)
    suspend fun getSearchCitiesHistory(): List<CityEntity?>?
}
