/*
 * Turns a possibly null session response into a UserSessionEntity carrying only its sessionId; a
 * null response gives UserSessionEntity(null).
 */
package com.evtetec.remote.mappers.auth

import com.evtetec.data.models.UserSessionEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.UserSessionResponse

class UserSessionEntityMapper : EntityMapper<UserSessionResponse?, UserSessionEntity> {

    override fun mapFromModel(model: UserSessionResponse?): UserSessionEntity {
        return UserSessionEntity(model?.sessionId)
    }
}
