/*
 * Implements the authentication repository on top of the remote data source, persisting the
 * session key and login credentials in secure storage. Every method returns a cold flow, so its
 * network calls run only when the flow is collected. Failures surface as exceptions thrown inside
 * the flow rather than as emitted values. The methods that log in save the new key before checking
 * whether it is authorized. authorized and authorizedLogin read credentials that login,
 * loginWithAuthorize or registerWithAuthorize must have saved earlier.
 */
package com.evtetec.data.impl

import com.evtetec.core.encrypt.SecureStorage
import com.evtetec.data.mapper.auth.LogoutMapper
import com.evtetec.data.mapper.auth.UserInfoMapper
import com.evtetec.data.source.auth.AuthDataSourceFactory
import com.evtetec.domain.models.auth.Logout
import com.evtetec.domain.models.auth.UserInfo
import com.evtetec.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthRepositoryImpl(
    private val dataSourceFactory: AuthDataSourceFactory,
    private val logoutMapper: LogoutMapper, private val userInfoMapper: UserInfoMapper,
    private val secureStorage: SecureStorage
) : AuthRepository {

     override suspend fun registerWithAuthorize(
        login: String,
        password: String
    ): Flow<UserInfo> {
        // Runs four steps in order: register, login, authorize, then fetch user info. A false or
        // null result at any step throws, so the flow emits at most one UserInfo.
        return flow {
            val messageResponse = dataSourceFactory.remoteDataSource.register(login, password)
            if (messageResponse) {
                // A failed login after registration is reported as a missing auth key
                val authKey = try {
                    dataSourceFactory.remoteDataSource.login(login, password)
                } catch (e: Exception) {
                    null
                }
                if (authKey != null) {
                    // The key is saved before the authorization check, so it stays stored even
                    // when that check fails and the flow throws.
                    secureStorage.saveSessionId(authKey)
                    val authorize = dataSourceFactory.remoteDataSource.authorized(authKey)
                    if (authorize) {
                        val result = userInfoMapper.mapFromEntity(
                            dataSourceFactory.remoteDataSource.getSummaryUserInfo()
                        )
                        secureStorage.saveSessionId(authKey = authKey)
                        // Credentials are saved only after user info has been fetched, so a
                        // failure at any earlier step leaves the previously stored credentials
                        // unchanged.
                        secureStorage.saveCredentials(login, password)
                        emit(result)
                    } else {
                        throw Exception("Doesn't authorized")
                    }
                } else {
                    throw Exception("AuthKey is null")
                }
            } else {
                throw Exception("Doesn't registered")
            }

        }
    }

     override suspend fun login(login: String, password: String): Flow<String?> {
        return flow {
            // The key is emitted as returned, possibly null, with no authorization check.
            // Credentials are saved even when the key is null.
            val authKey = dataSourceFactory.remoteDataSource.login(login, password)
            secureStorage.saveCredentials(login, password)
            emit(authKey)
        }
    }

     override suspend fun loginWithAuthorize(login: String, password: String): Flow<UserInfo> {
        return flow {
            // Makes at most two login attempts. For example, if the first key is rejected and the
            // second is accepted, loginFast is replaced with the second key and the flow
            // continues. A second rejection or a null key throws.
            var loginFast = dataSourceFactory.remoteDataSource.login(login, password)
            if (loginFast != null) {
                secureStorage.saveSessionId(loginFast)
                // The first key was not accepted, so log in once more
                if (!dataSourceFactory.remoteDataSource.authorized(loginFast)) {
                    val loginFirstError = dataSourceFactory.remoteDataSource.login(login, password)
                    if (loginFirstError != null) {
                        secureStorage.saveSessionId(loginFirstError)
                        if (!dataSourceFactory.remoteDataSource.authorized(loginFirstError)) {
                            throw Exception("Doesn't authorized")
                        }
                        loginFast = loginFirstError
                    } else {
                        throw Exception("AuthKey is null")
                    }
                }
            } else {
                throw Exception("AuthKey is null")
            }
            val result =
                userInfoMapper.mapFromEntity(dataSourceFactory.remoteDataSource.getSummaryUserInfo())
            // Saves the final key again after the retry, so storage holds whichever key passed
            // authorization.
            secureStorage.saveSessionId(loginFast)
            secureStorage.saveCredentials(login, password)
            emit(result)
        }
    }

     override suspend fun authorized(): Flow<Boolean> {
        return flow {
            // Tries the stored session first and logs in once more with the saved credentials only
            // if it is rejected. The result of authorizing the new key may be false and is emitted
            // as is, while a null key throws.
            val authKey = secureStorage.sessionId
            val authorize = dataSourceFactory.remoteDataSource.authorized(authKey)
            if (authorize) {
                emit(true)
            } else {
                // Stored session is no longer valid, log in again with the saved credentials
                val (login, password) = secureStorage.credentials
                val authKey = dataSourceFactory.remoteDataSource.login(login, password)
                if (authKey != null) {
                    secureStorage.saveSessionId(authKey)
                    val authorized =
                        dataSourceFactory.remoteDataSource.authorized(authKey)
                    emit(authorized)
                } else {
                    throw Exception("AuthKey is null")
                }
            }
        }
    }

     override suspend fun authorizedLogin(): Flow<Boolean> {
        return flow {
            // Always logs in afresh with the stored credentials and ignores the current session
            // id. The new key is saved even when authorized returns false.
            val (login, password) = secureStorage.credentials
            val authKey = dataSourceFactory.remoteDataSource.login(login, password)
            if (authKey != null) {
                // The result of this check is emitted to the collector.
                val authorized = dataSourceFactory.remoteDataSource.authorized(authKey)
                secureStorage.saveSessionId(authKey)
                emit(authorized)
            } else {
                throw Exception("AuthKey is null")
            }
        }
    }

     override suspend fun reset(login: String): Flow<Boolean> {
        return flow {
            // Emits the remote reset result directly, without touching storage.
            emit(dataSourceFactory.remoteDataSource.reset(login))
        }
    }

     override suspend fun logout(): Flow<Logout> {
        return flow {
            val response =
                logoutMapper.mapFromEntity(dataSourceFactory.remoteDataSource.logout())
            // Only the credentials are cleared here, after the remote logout succeeds. The session
            // id is not cleared by this call.
            secureStorage.clearCredentials()
            emit(response)
        }
    }

     override suspend fun getSummaryUserInfo(): Flow<UserInfo> {
        return flow {
            // Fetches and maps user info without reading or writing secure storage.
            val result = userInfoMapper.mapFromEntity(
                dataSourceFactory.remoteDataSource.getSummaryUserInfo()
            )
            emit(result)
        }
    }
}
