/*
 * Defines the Room schema version and the migrations that bring an older database file up to it.
 * The step from version 1 to 2 adds a cities table keyed by code and a search_history table keyed
 * by id. It also adds a unique index on signature.
 */
package com.evtetec.cache.utils

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migrations {

    companion object {
        const val DB_VERSION = 2

        /**
         * The getter builds a new array on each access; each new step must be added here for Room
         * to find it.
         */
        val migrations: Array<Migration>
            get() = arrayOf(MIGRATION_1_2)

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // cityCode is the only nullable column, and timestamp becomes 0 for rows inserted
                // without one; IF NOT EXISTS keeps a rerun from failing.
                db.execSQL(
                    """
                                CREATE TABLE IF NOT EXISTS cities (
                                    id TEXT NOT NULL,
                                    name TEXT NOT NULL,
                                    code TEXT NOT NULL,
                                    cityCode TEXT,
                                    country TEXT NOT NULL,
                                    timestamp INTEGER NOT NULL DEFAULT 0,
                                    PRIMARY KEY(code)
                                )""".trimIndent()
                )
                db.execSQL(
                    """
                                CREATE TABLE IF NOT EXISTS search_history (
                                    id TEXT NOT NULL,
                                    segments TEXT NOT NULL,
                                    adultCount INTEGER NOT NULL,
                                    childCount INTEGER NOT NULL,
                                    infantCount INTEGER NOT NULL,
                                    travelClass TEXT NOT NULL,
                                    timestamp INTEGER NOT NULL DEFAULT 0,
                                    signature TEXT NOT NULL,
                                    PRIMARY KEY(id)
                                )""".trimIndent()
                )
                // Two search_history rows with the same signature violate this index, so the
                // insert's conflict strategy decides between failing and replacing.
                db.execSQL(
                    """
                        CREATE UNIQUE INDEX IF NOT EXISTS index_search_history_signature 
                        ON search_history(signature)
                    """.trimIndent()
                )
            }
        }
    }
}
