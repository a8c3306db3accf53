/*
 * Stores a single timestamp for the last order list caching in a private SharedPreferences file.
 */
package com.evtetec.cache.utils

import android.content.Context
import android.content.SharedPreferences

open class CachePreferencesHelper(context: Context) {

    companion object {
        private const val PREF_PACKAGE_NAME = "com.evtetec.cache.preferences"
        private const val PREF_KEY_LAST_CACHE_ORDER_LIST = "last_cache_order_list"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_PACKAGE_NAME, Context.MODE_PRIVATE)

    /**
     * Reads 0 when nothing was stored yet; the setter uses apply(), so the disk write happens
     * asynchronously.
     */
    var lastCacheTime: Long
        get() = preferences.getLong(PREF_KEY_LAST_CACHE_ORDER_LIST, 0)
        set(value) = preferences.edit().putLong(PREF_KEY_LAST_CACHE_ORDER_LIST, value).apply()
}
