/*
 * Copies user profile fields one to one between the data entity and the domain model: both ids,
 * name, first and last name, bonus level and currency. Nothing is validated or converted. A null
 * input yields an instance whose seven fields are all null, so the result itself is never null.
 */
package com.evtetec.data.mapper.auth

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.UserInfoEntity
import com.evtetec.domain.models.auth.UserInfo

class UserInfoMapper : Mapper<UserInfoEntity?, UserInfo?> {
    override fun mapFromEntity(model: UserInfoEntity?): UserInfo {
        return UserInfo(
            userId = model?.userId,
            userProfileId = model?.userProfileId,
            name = model?.name,
            bonusLevel = model?.bonusLevel,
            currency = model?.currency,
            firstName = model?.firstName,
            lastName = model?.lastName
        )
    }

    override fun mapToEntity(type: UserInfo?): UserInfoEntity? {
        return UserInfoEntity(
            userId = type?.userId,
            userProfileId = type?.userProfileId,
            name = type?.name,
            bonusLevel = type?.bonusLevel,
            currency = type?.currency,
            firstName = type?.firstName,
            lastName = type?.lastName
        )
    }

}
