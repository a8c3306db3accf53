/*
 * Copies the seven user fields of a possibly null UserInfoResponse into a UserInfoEntity by name,
 * unchanged.
 */
package com.evtetec.remote.mappers.auth

import com.evtetec.data.models.UserInfoEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.UserInfoResponse

class UserInfoEntityMapper : EntityMapper<UserInfoResponse?, UserInfoEntity> {

    /**
     * Never returns null: for a null input every one of the seven fields is null, because each
     * value is read through a safe call.
     */
    override fun mapFromModel(model: UserInfoResponse?): UserInfoEntity {
        return UserInfoEntity(
            userId = model?.userId,
            userProfileId = model?.userProfileId,
            name = model?.name,
            bonusLevel = model?.bonusLevel,
            currency = model?.currency,
            firstName = model?.firstName,
            lastName = model?.lastName
        )
    }
}
