/*
 * Converts a possibly null authorization response into an AuthorizedEntity, delegating the session
 * part to the injected UserSessionEntityMapper.
 */
package com.evtetec.remote.mappers.auth

import com.evtetec.data.models.AuthorizedEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.AuthorizedResponse

class AuthorizedEntityMapper(private val userSessionEntityMapper: UserSessionEntityMapper) :
    EntityMapper<AuthorizedResponse?, AuthorizedEntity> {

    /**
     * A null response still yields an entity, with isAuthorized null and the session built as
     * UserSessionEntity(null).
     */
    override fun mapFromModel(model: AuthorizedResponse?): AuthorizedEntity {
        return AuthorizedEntity(
            model?.isAuthorized,
            userSessionEntityMapper.mapFromModel(model?.userSession)
        )
    }
}
