/*
 * Converts the authorization state between its data entity and its domain model. The nested
 * session is handed to the injected UserSessionMapper. A null input still yields a non-null object
 * whose flag is null and whose session holds a null sessionId.
 */
package com.evtetec.data.mapper.auth

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.AuthorizedEntity
import com.evtetec.domain.models.auth.Authorized

class AuthorizedMapper(private val userSessionMapper: UserSessionMapper) :
    Mapper<AuthorizedEntity?, Authorized?> {
    override fun mapFromEntity(model: AuthorizedEntity?): Authorized? {
        return Authorized(
            isAuthorized = model?.isAuthorized,
            userSession = userSessionMapper.mapFromEntity(model?.userSession)
        )
    }

    override fun mapToEntity(type: Authorized?): AuthorizedEntity? {
        return AuthorizedEntity(
            isAuthorized = type?.isAuthorized,
            userSession = userSessionMapper.mapToEntity(type?.userSession),
        )
    }

}
