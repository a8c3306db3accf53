package com.evtetec.remote.repository

import com.evtetec.data.models.LogoutEntity
import com.evtetec.data.models.UserInfoEntity
import com.evtetec.data.repository.auth.AuthRemote
import com.evtetec.domain.models.auth.AuthErrorType
import com.evtetec.domain.models.auth.DomainError
import com.evtetec.remote.api.AviaService
import com.evtetec.remote.mappers.auth.LogoutEntityMapper
import com.evtetec.remote.mappers.auth.SummaryUserInfoEntityMapper
import com.evtetec.remote.models.AuthorizedParams
import com.evtetec.remote.models.LoginParams
import com.evtetec.remote.models.RegisterParams
import com.evtetec.remote.models.ResetParams
import java.io.IOException
import retrofit2.HttpException

class AuthRemoteImpl(
    private val aviaService: AviaService,
    private val logoutEntityMapper: LogoutEntityMapper,
    private val summaryUserInfoEntityMapper: SummaryUserInfoEntityMapper
) : AuthRemote {

    /**
     * The body is read as text and parsed with String.toBoolean, so only a case-insensitive "true"
     * yields true; a null or any other body yields false.
     */
    override suspend fun register(login: String, password: String): Boolean =
        runCatching { aviaService.register(RegisterParams(login, password)) }
            .mapCatching { body -> body?.string().orEmpty() }
            .map { raw -> raw.toBoolean() }
            .getOrElse { throwable -> throw throwable.toDomainError() }

    /**
     * Every brace and double quote is removed and the rest trimmed, so a body of {"abc"} returns
     * abc; a null body returns an empty string.
     */
    override suspend fun login(login: String, password: String): String =
        runCatching { aviaService.login(LoginParams(login, password)) }
            .mapCatching { body -> body?.string().orEmpty() }
            .map { raw ->
                raw.replace("{", "")
                    .replace("}", "")
                    .replace("\"", "")
                    .trim()
            }
            .getOrElse { throwable -> throw throwable.toDomainError() }

    /**
     * Unlike the other calls, failures here are not converted to DomainError, and a non-2xx
     * response simply returns false.
     */
    override suspend fun authorized(authKey: String): Boolean {
        val response = aviaService.authorized(AuthorizedParams(authKey))
        return response.isSuccessful
    }

    override suspend fun reset(login: String): Boolean =
        runCatching { aviaService.reset(ResetParams(login)) }
            .mapCatching { body -> body?.string().orEmpty() }
            .map { raw -> raw.toBoolean() }
            .getOrElse { throwable -> throw throwable.toDomainError() }


    override suspend fun logout(): LogoutEntity =
        runCatching { aviaService.logout() }
            .map { model -> logoutEntityMapper.mapFromModel(model) }
            .getOrElse { throwable -> throw throwable.toDomainError() }

    override suspend fun getSummaryUserInfo(): UserInfoEntity? =
        runCatching { aviaService.getSummaryUserInfo() }
            .map { dto -> summaryUserInfoEntityMapper.mapFromModel(dto) }
            .map { entity -> entity.userInfo }
            .getOrElse { throwable -> throw throwable.toDomainError() }

    private fun Throwable.toDomainError(): DomainError = when (this) {
        is IOException -> DomainError.Network

        is HttpException -> {
            val code = code()
            // The error body can be read only once, so it is captured here for the 400/401 branch;
            // a missing body becomes an empty string.
            val raw = response()?.errorBody()?.string().orEmpty()

            when (code) {
                // Authorization 400 / 401
                400, 401 -> {
                    val type = AuthErrorType.fromRaw(raw)
                    // The raw text is kept only when it could not be classified, so recognised
                    // error types carry no message.
                    val rawIfUnknown = if (type == AuthErrorType.Unknown) raw else null
                    DomainError.Authorization(type = type, rawMessage = rawIfUnknown)
                }

                // No access
                403 -> DomainError.NotAccess

                // Not found
                404 -> DomainError.NotFound

                // client errors 4xx
                402 -> DomainError.Errors400
                in 405 until 415 -> DomainError.Errors400
                in 416 until 500 -> DomainError.Errors400
                // Both neighbouring ranges leave out 415, so it reaches this branch; 414, for
                // example, falls in 405 until 415 and gives Errors400. Codes below 400 or above
                // 599 fall through to Unknown.
                415 -> DomainError.Error415
                in 500..599 -> DomainError.Errors500
                else -> DomainError.Unknown
            }
        }
        else -> DomainError.Unknown
    }
}
