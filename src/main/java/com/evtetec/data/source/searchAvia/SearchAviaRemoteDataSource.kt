/*
 * Fulfils the SearchAviaDataSource contract for the remote side, but each of its four methods
 * throws UnsupportedOperationException instead of doing any work.
 */
package com.evtetec.data.source.searchAvia

import com.evtetec.data.models.CityEntity
import com.evtetec.data.models.SearchHistoryAviaEntity
import com.evtetec.data.repository.searchAvia.SearchAviaDataSource
import com.evtetec.data.repository.searchAvia.SearchAviaRemote

/**
 * Calling the history or city methods here always fails, so those reads and writes have to go
 * through SearchAviaCacheDataSource, which implements all four.
 */
class SearchAviaRemoteDataSource(private val searchAviaRemote: SearchAviaRemote) : SearchAviaDataSource {

    override suspend fun getSearchCitiesHistory(): List<CityEntity> {
        // The exception message names the method, which identifies the failing call in a stack
        // trace.
        throw UnsupportedOperationException("getSearchCitiesHistory is not supported for SearchAviaRemoteDataSource.")
    }

    override suspend fun upsertCity(city: CityEntity) {
        throw UnsupportedOperationException("upsertCity is not supported for SearchAviaRemoteDataSource.")
    }

    override suspend fun getSearchHistory(): List<SearchHistoryAviaEntity> {
        throw UnsupportedOperationException("getSearchHistory is not supported for SearchAviaRemoteDataSource.")
    }

    override suspend fun upsertSearchHistory(searchHistory: SearchHistoryAviaEntity) {
        throw UnsupportedOperationException("upsertSearchHistory is not supported for SearchAviaRemoteDataSource.")
    }
}
