/*
 * Stores flight search history and recently used cities. The upsert calls emit a Boolean result,
 * and the reads emit lists as Flows.
 */
package com.evtetec.domain.repository

import com.evtetec.domain.models.searchAvia.City
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import kotlinx.coroutines.flow.Flow

interface SearchAviaRepository {
    suspend fun getSearchHistory(): Flow<List<SearchAviaParams>>
    suspend fun upsertSearchHistory(searchHistory: SearchAviaParams): Flow<Boolean>
    suspend fun upsertCity(city: City): Flow<Boolean>
    suspend fun getSearchCitiesHistory(): Flow<List<City>>
}
