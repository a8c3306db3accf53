/*
 * Copies logout state and error field by field between the entity and the domain model. A null
 * input yields an object with both fields null, not a null result.
 */
package com.evtetec.data.mapper.auth

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.LogoutEntity
import com.evtetec.domain.models.auth.Logout

class LogoutMapper : Mapper<LogoutEntity?, Logout?> {
    override fun mapFromEntity(model: LogoutEntity?): Logout {
        return Logout(
            state = model?.state,
            error = model?.error
        )
    }

    override fun mapToEntity(type: Logout?): LogoutEntity? {
        return LogoutEntity(
            state = type?.state,
            error = type?.error
        )
    }

}
