/*
 * Declares the suspend storage operations for flight-search history entries and searched cities.
 * Lists and their elements may be null.
 */
package com.evtetec.data.repository.searchAvia

import com.evtetec.data.models.CityEntity
import com.evtetec.data.models.SearchHistoryAviaEntity

interface SearchAviaCache {
    suspend fun upsertSearchHistory(searchHistory: SearchHistoryAviaEntity)
    suspend fun getSearchHistory(): List<SearchHistoryAviaEntity?>?
    suspend fun upsertCity(city: CityEntity)
    suspend fun getSearchCitiesHistory(): List<CityEntity?>?
}
