/*
 * Declares the Room database over the cities, search history and orders tables, registers the JSON
 * and enum converters, and hands out the two DAOs. One instance is shared across the process;
 * callers get it through getInstance, which builds the file-backed database with the listed
 * migrations on first use.
 */
package com.evtetec.cache.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evtetec.cache.converters.SearchHistoryConverters
import com.evtetec.cache.dao.OrderListDao
import com.evtetec.cache.dao.SearchAviaDao
import com.evtetec.cache.models.CityCacheEntity
import com.evtetec.cache.models.OrderCacheEntity
import com.evtetec.cache.models.SearchHistoryAviaCacheEntity
import com.evtetec.cache.utils.Migrations

/**
 * When this version is raised, Migrations.migrations needs a path from each older version, or Room
 * fails to open an existing database file.
 */
@Database(
    entities = [CityCacheEntity::class, SearchHistoryAviaCacheEntity::class, OrderCacheEntity::class],
    version = 11,
)
@TypeConverters(SearchHistoryConverters::class)
abstract class AwadDatabase : RoomDatabase() {

    abstract fun cachedSearchCityHistoryDao(): SearchAviaDao

    abstract fun cachedOrderListDao(): OrderListDao

    companion object {

        /**
         * Volatile so a thread sees an instance published by another thread without taking the
         * lock.
         */
        @Volatile
        private var INSTANCE: AwadDatabase? = null

        fun getInstance(context: Context): AwadDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                AwadDatabase::class.java,
                "evtetec_android.db"
            )
                .addMigrations(*Migrations.migrations)
                .build()
    }
}
