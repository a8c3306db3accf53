/*
 * Copies state and error from a possibly null logout response into a LogoutEntity; a null response
 * gives an entity with both fields null.
 */
package com.evtetec.remote.mappers.auth

import com.evtetec.data.models.LogoutEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.LogoutResponse

class LogoutEntityMapper : EntityMapper<LogoutResponse?, LogoutEntity> {

    override fun mapFromModel(model: LogoutResponse?): LogoutEntity {
        return LogoutEntity(
            model?.state,
            model?.error
        )
    }
}
