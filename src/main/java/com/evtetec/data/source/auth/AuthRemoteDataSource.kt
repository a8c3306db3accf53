/*
 * Passes each AuthDataSource call straight through to AuthRemote, returning its result without
 * changing or caching it. Login, logout and user info may return null, so callers must check for
 * it.
 */
package com.evtetec.data.source.auth

import com.evtetec.data.models.LogoutEntity
import com.evtetec.data.models.UserInfoEntity
import com.evtetec.data.repository.auth.AuthDataSource
import com.evtetec.data.repository.auth.AuthRemote
import java.io.IOException

class AuthRemoteDataSource(private val authRemote: AuthRemote) : AuthDataSource {
    /**
     * Only affects Java callers, who see IOException as a declared checked exception. Kotlin
     * callers are not forced to catch it.
     */
    @Throws(IOException::class)
    override suspend fun register(login: String, password: String): Boolean {
        return authRemote.register(login, password)
    }

    override suspend fun login(login: String, password: String): String? {
        return authRemote.login(login, password)
    }

    override suspend fun authorized(authKey: String): Boolean {
        return authRemote.authorized(authKey)
    }

    override suspend fun reset(login: String): Boolean {
        return authRemote.reset(login)
    }

    override suspend fun logout(): LogoutEntity? {
        return authRemote.logout()
    }

    override suspend fun getSummaryUserInfo(): UserInfoEntity? {
        return authRemote.getSummaryUserInfo()
    }
}
