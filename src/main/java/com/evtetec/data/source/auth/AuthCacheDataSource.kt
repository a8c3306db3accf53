/*
 * Fills the cache side of the AuthDataSource contract, but every operation throws
 * UnsupportedOperationException, so any auth call routed here fails. Registration, login,
 * authorization, reset, logout and user info only work through the remote data source.
 */
package com.evtetec.data.source.auth

import com.evtetec.data.models.LogoutEntity
import com.evtetec.data.models.UserInfoEntity
import com.evtetec.data.repository.auth.AuthCache
import com.evtetec.data.repository.auth.AuthDataSource

/**
 * The authCache passed in is kept but never used by any method shown here.
 */
class AuthCacheDataSource(private val authCache: AuthCache) : AuthDataSource {
    override suspend fun register(login: String, password: String): Boolean {
        throw UnsupportedOperationException("register is not supported for AuthCacheDataSource.")
    }

    /**
     * Declares a non-null String return, which Kotlin allows as a narrower override of a nullable
     * interface return.
     */
    override suspend fun login(login: String, password: String): String {
        throw UnsupportedOperationException("login is not supported for AuthCacheDataSource.")
    }

    override suspend fun authorized(authKey: String): Boolean {
        throw UnsupportedOperationException("authorized is not supported for AuthCacheDataSource.")
    }

    override suspend fun reset(login: String): Boolean {
        throw UnsupportedOperationException("reset is not supported for AuthCacheDataSource.")
    }

    override suspend fun logout(): LogoutEntity {
        throw UnsupportedOperationException("logout is not supported for AuthCacheDataSource.")
    }

    override suspend fun getSummaryUserInfo(): UserInfoEntity {
        throw UnsupportedOperationException("getSummaryUserInfo is not supported for AuthCacheDataSource.")
    }
}
