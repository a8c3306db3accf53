/*
 * Declares the authentication operations: credential login, registration, password reset, logout,
 * authorization checks and fetching a user summary. Each one is a suspend function that returns a
 * Flow, so a caller collects the outcome instead of receiving it directly.
 */
package com.evtetec.domain.repository

import com.evtetec.domain.models.auth.Logout
import com.evtetec.domain.models.auth.UserInfo
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    /**
     * Emits a nullable String, while loginWithAuthorize and registerWithAuthorize emit a full
     * UserInfo.
     */
    suspend fun login(login: String, password: String): Flow<String?>
    suspend fun loginWithAuthorize(login: String, password: String): Flow<UserInfo>
    suspend fun authorizedLogin(): Flow<Boolean>
    suspend fun authorized(): Flow<Boolean>
    suspend fun reset(login: String): Flow<Boolean>
    suspend fun logout(): Flow<Logout>
    suspend fun registerWithAuthorize(login: String, password: String): Flow<UserInfo>
    suspend fun getSummaryUserInfo(): Flow<UserInfo>
}
