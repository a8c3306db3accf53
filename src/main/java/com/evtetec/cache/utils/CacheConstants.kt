/*
 * Names the SQLite database file and the cache table names used by the cache package.
 */
package com.evtetec.cache.utils

internal object CacheConstants {

    const val DB_NAME = "evtetec_android.db"

    const val SEARCH_CITIES_AVIA_TABLE_NAME = "search_cities_avia"
    const val SEARCH_HISTORY_AVIA_TABLE_NAME = "search_history_avia"
    const val ORDER_LIST_TABLE_NAME = "order_list"

}
