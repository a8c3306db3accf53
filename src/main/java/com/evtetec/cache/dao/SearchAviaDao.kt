/*
 * Room access to the cities and search_history tables, each with a read-all query and a single-row
 * upsert that inserts a new row or replaces the one whose primary key already exists.
 */
package com.evtetec.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.evtetec.cache.models.CityCacheEntity
import com.evtetec.cache.models.SearchHistoryAviaCacheEntity

@Dao
interface SearchAviaDao {

    @Query("SELECT * FROM cities")
    fun getSearchCitiesHistory(): List<CityCacheEntity>

    @Upsert(entity = CityCacheEntity::class)
    fun upsertCity(city: CityCacheEntity)

    @Query("SELECT * FROM search_history")
    fun getSearchHistory(): List<SearchHistoryAviaCacheEntity>

    @Upsert(entity = SearchHistoryAviaCacheEntity::class)
    fun upsertSearchHistory(searchHistory: SearchHistoryAviaCacheEntity)

}
