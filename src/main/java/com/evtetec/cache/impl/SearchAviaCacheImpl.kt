/*
 * Bridges the avia search cache to Room. Recent cities and past searches are read as whole tables
 * and mapped to domain models, while single items are mapped to cache rows and upserted. Each
 * table has its own mapper. Writes switch to the IO dispatcher, while reads run on the caller's
 * dispatcher.
 */
package com.evtetec.cache.impl

import com.evtetec.cache.dao.SearchAviaDao
import com.evtetec.cache.mapper.searchAvia.SearchCitiesAviaCacheMapper
import com.evtetec.cache.mapper.searchAvia.SearchHistoryAviaCacheMapper
import com.evtetec.data.models.CityEntity
import com.evtetec.data.models.SearchHistoryAviaEntity
import com.evtetec.data.repository.searchAvia.SearchAviaCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchAviaCacheImpl(
    private val searchAviaDao: SearchAviaDao,
    private val searchCitiesAviaCacheMapper: SearchCitiesAviaCacheMapper,
    private val searchHistoryAviaCacheMapper: SearchHistoryAviaCacheMapper

) : SearchAviaCache {

    override suspend fun getSearchCitiesHistory(): List<CityEntity> {
        return searchAviaDao.getSearchCitiesHistory().map {
            searchCitiesAviaCacheMapper.mapFromCached(
                it
            )
        }
    }

    /**
     * If the mapped row's primary key already exists, the stored city is replaced instead of being
     * added a second time.
     */
    override suspend fun upsertCity(city: CityEntity) {
        withContext(Dispatchers.IO) {
            searchAviaDao.upsertCity(searchCitiesAviaCacheMapper.mapToCached(city))
        }
    }

    override suspend fun getSearchHistory(): List<SearchHistoryAviaEntity> {
        // No limit or ordering is applied, so every stored search is returned in whatever order
        // the table yields.
        return searchAviaDao.getSearchHistory()
            .map { searchHistoryAviaCacheMapper.mapFromCached(it) }
    }

    override suspend fun upsertSearchHistory(searchHistory: SearchHistoryAviaEntity) {
        withContext(Dispatchers.IO) {
            // Goes through the database's type converters, so segments are written as JSON and the
            // travel class as its name.
            searchAviaDao.upsertSearchHistory(searchHistoryAviaCacheMapper.mapToCached(searchHistory))
        }
    }
}
