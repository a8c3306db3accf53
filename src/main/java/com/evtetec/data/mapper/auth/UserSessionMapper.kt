/*
 * Wraps a session id in either the entity or the domain session type. A null input still produces
 * an instance with a null sessionId, which is what AuthorizedMapper's nested session gets for a
 * null entity.
 */
package com.evtetec.data.mapper.auth

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.UserSessionEntity
import com.evtetec.domain.models.auth.UserSession

class UserSessionMapper : Mapper<UserSessionEntity?, UserSession?> {
    override fun mapFromEntity(model: UserSessionEntity?): UserSession? {
        return UserSession(
            sessionId = model?.sessionId
        )
    }

    override fun mapToEntity(type: UserSession?): UserSessionEntity? {
        return UserSessionEntity(
            sessionId = type?.sessionId
        )
    }

}
