/*
 * Reads and writes avia search history through the cache data source only, using the two mappers
 * to convert between domain models and stored entities. Each method returns a cold flow, so the
 * cache is touched only when the flow is collected, and again on every collection.
 */
package com.evtetec.data.impl

import com.evtetec.data.mapper.searchAvia.SearchCitiesAviaMapper
import com.evtetec.data.mapper.searchAvia.SearchHistoryAviaMapper
import com.evtetec.data.source.searchAvia.SearchAviaDataSourceFactory
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import com.evtetec.domain.repository.SearchAviaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchAviaRepositoryImpl(
    private val dataSourceFactory: SearchAviaDataSourceFactory,
    private val searchCityMapper: SearchCitiesAviaMapper,
    private val searchHistoryMapper: SearchHistoryAviaMapper
) : SearchAviaRepository {
    /**
     * Emits exactly one list, which is empty when the cache holds no cities.
     */
    override suspend fun getSearchCitiesHistory(): Flow<List<City>> = flow {
        emit(
            dataSourceFactory.cacheDataSource.getSearchCitiesHistory()
                .map { searchCityMapper.mapFromEntity(it) }
        )
    }

    override suspend fun upsertCity(city: City): Flow<Boolean> = flow {
        dataSourceFactory.cacheDataSource.upsertCity(searchCityMapper.mapToEntity(city))
        // The flow emits true only after the upsert returns, and if the upsert throws it fails
        // with that exception rather than emitting false.
        emit(true)
    }

    override suspend fun getSearchHistory(): Flow<List<SearchAviaParams>> = flow {
        emit(
            dataSourceFactory.cacheDataSource.getSearchHistory()
                .map { searchHistoryMapper.mapFromEntity(it) }
        )
    }

    override suspend fun upsertSearchHistory(searchHistory: SearchAviaParams): Flow<Boolean> = flow {
        dataSourceFactory.cacheDataSource
            .upsertSearchHistory(searchHistoryMapper.mapToEntity(searchHistory))
        // Same rule as the city upsert.
        emit(true)
    }
}
