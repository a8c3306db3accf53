/*
 * Declares suspend auth operations: register, check an auth key, log in for a nullable String
 * result, read a user summary, log out and reset by login.
 */
package com.evtetec.data.repository.auth

import com.evtetec.data.models.LogoutEntity
import com.evtetec.data.models.UserInfoEntity
import java.io.IOException

interface AuthDataSource {
    /**
     * Only register declares IOException for Java callers.
     */
    @Throws(IOException::class)
    suspend fun register(login: String, password: String): Boolean

    suspend fun authorized(authKey: String): Boolean

    suspend fun login(login: String, password: String): String?

    suspend fun getSummaryUserInfo(): UserInfoEntity?

    suspend fun logout(): LogoutEntity?

    suspend fun reset(login: String): Boolean
}
