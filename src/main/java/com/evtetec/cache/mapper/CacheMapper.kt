/*
 * Two-way conversion contract between a cached model T and its data model V.
 */
package com.evtetec.cache.mapper

interface CacheMapper<T, V> {
    fun mapFromCached(type: T): V
    fun mapToCached(type: V): T
}
