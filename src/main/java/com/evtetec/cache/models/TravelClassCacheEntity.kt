/*
 * Travel classes that a cached flight search can record.
 */
package com.evtetec.cache.models

enum class TravelClassCacheEntity {
    ECONOMY,
    BUSINESS
}
