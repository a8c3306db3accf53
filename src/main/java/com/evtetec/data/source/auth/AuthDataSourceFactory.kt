/*
 * Holds one remote and one cache auth data source and returns the same instances on every access.
 */
package com.evtetec.data.source.auth

class AuthDataSourceFactory(
    private val authRemote: AuthRemoteDataSource,
    private val authCache: AuthCacheDataSource
) {
    val remoteDataSource: AuthRemoteDataSource
        get() = authRemote

    val cacheDataSource: AuthCacheDataSource
        get() = authCache
}
