/*
 * Koin module that binds the data layer's cache interfaces to their implementations and supplies
 * what they need. Cache implementations and mappers are factories, so each lookup builds a new
 * instance. The database, its DAOs, the preferences helper and SecureStorage are singles shared by
 * every consumer. The DAOs resolve the single AwadDatabase first, and androidContext() requires
 * Koin to have been started with an Android context.
 */
package com.evtetec.android.di

import com.evtetec.cache.dao.OrderListDao
import com.evtetec.cache.dao.SearchAviaDao
import com.evtetec.cache.database.AwadDatabase
import com.evtetec.cache.impl.AuthCacheImpl
import com.evtetec.cache.impl.OrderListCacheImpl
import com.evtetec.cache.impl.SearchAviaCacheImpl
import com.evtetec.cache.mapper.orderList.OrderCacheMapper
import com.evtetec.cache.mapper.searchAvia.SearchCitiesAviaCacheMapper
import com.evtetec.cache.mapper.searchAvia.SearchHistoryAviaCacheMapper
import com.evtetec.cache.utils.CachePreferencesHelper
import com.evtetec.core.encrypt.SecureStorage
import com.evtetec.data.repository.auth.AuthCache
import com.evtetec.data.repository.orderList.OrderListCache
import com.evtetec.data.repository.searchAvia.SearchAviaCache
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val cacheModule = module {

    factory<OrderListCache> {
        OrderListCacheImpl(
            orderListDao = get(),
            orderCacheMapper = get(),
            preferencesHelper = get()
        )
    }

    // AuthCacheImpl takes no injected dependencies.
    factory<AuthCache> { AuthCacheImpl() }

    factory<SearchAviaCache> {
        SearchAviaCacheImpl(
            searchAviaDao = get(),
            searchCitiesAviaCacheMapper = get(),
            searchHistoryAviaCacheMapper = get(),
        )
    }

    // Database.
    single<AwadDatabase> { AwadDatabase.getInstance(context = androidContext()) }
    // Both DAOs come from the same database instance, so every cache uses one database.
    single<OrderListDao> { get<AwadDatabase>().cachedOrderListDao() }
    single<SearchAviaDao> { get<AwadDatabase>().cachedSearchCityHistoryDao() }

    // Helpers.
    single<CachePreferencesHelper> {
        CachePreferencesHelper(context = androidContext())
    }

    // Mappers.
    factory<OrderCacheMapper> { OrderCacheMapper() }
    factory<SearchCitiesAviaCacheMapper> { SearchCitiesAviaCacheMapper() }
    factory<SearchHistoryAviaCacheMapper> { SearchHistoryAviaCacheMapper() }

    single<SecureStorage> {
        SecureStorage.create(context = androidContext())
    }

}
