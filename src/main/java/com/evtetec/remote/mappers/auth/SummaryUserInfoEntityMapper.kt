/*
 * Wraps the user info of a summary response in a SummaryUserInfoEntity, handing the nested object
 * to UserInfoEntityMapper.
 */
package com.evtetec.remote.mappers.auth

import com.evtetec.data.models.SummaryUserInfoEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.SummaryUserInfoResponse

class SummaryUserInfoEntityMapper(
    private val userInfoEntityMapper: UserInfoEntityMapper
) :
    EntityMapper<SummaryUserInfoResponse?, SummaryUserInfoEntity> {

    /**
     * A null response passes null on, so the result holds a UserInfoEntity whose fields are all
     * null.
     */
    override fun mapFromModel(model: SummaryUserInfoResponse?): SummaryUserInfoEntity {
        return SummaryUserInfoEntity(userInfoEntityMapper.mapFromModel(model?.userInfo))
    }
}
