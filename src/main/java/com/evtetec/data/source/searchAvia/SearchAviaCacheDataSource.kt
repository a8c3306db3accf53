/*
 * Serves city and search history from SearchAviaCache through the SearchAviaDataSource contract,
 * cleaning null results on reads and forwarding writes unchanged.
 */
package com.evtetec.data.source.searchAvia

import com.evtetec.data.models.CityEntity
import com.evtetec.data.models.SearchHistoryAviaEntity
import com.evtetec.data.repository.searchAvia.SearchAviaCache
import com.evtetec.data.repository.searchAvia.SearchAviaDataSource

class SearchAviaCacheDataSource(
    private val searchAviaCache: SearchAviaCache
) : SearchAviaDataSource {

    override suspend fun getSearchCitiesHistory(): List<CityEntity> {
        // orEmpty turns a null list into an empty one and filterNotNull drops null entries, so [a,
        // null, b] becomes [a, b] and null becomes [].
        return searchAviaCache.getSearchCitiesHistory().orEmpty().filterNotNull()
    }

    override suspend fun upsertCity(city: CityEntity) {
        searchAviaCache.upsertCity(city)
    }

    override suspend fun getSearchHistory(): List<SearchHistoryAviaEntity> {
        return searchAviaCache.getSearchHistory().orEmpty().filterNotNull()
    }

    override suspend fun upsertSearchHistory(searchHistory: SearchHistoryAviaEntity) {
        searchAviaCache.upsertSearchHistory(searchHistory)
    }
}
