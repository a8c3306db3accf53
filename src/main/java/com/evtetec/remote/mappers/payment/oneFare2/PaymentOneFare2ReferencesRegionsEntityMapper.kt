/*
 * Converts a nullable list of region responses into RegionEntity objects with four copied fields.
 * The public override loops through the items and delegates each to the private overload. A null
 * list yields null, and null items are dropped.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.RegionEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.RegionResponse

class PaymentOneFare2ReferencesRegionsEntityMapper :
    EntityMapper<List<RegionResponse>?, List<RegionEntity>?> {
    override fun mapFromModel(model: List<RegionResponse>?): List<RegionEntity>? {
        if (model == null) return null
        val returnList = mutableListOf<RegionEntity>()
        for (item in model) {
            val fareRegion = mapFromModel(item)
            fareRegion?.let { returnList.add(it) }
        }
        return returnList
    }

    private fun mapFromModel(model: RegionResponse?): RegionEntity? {
        if (model == null) return null
        // The fields are positional: code, name, nameEn, then cityCode.
        return RegionEntity(model.code, model.name, model.nameEn, model.cityCode)
    }
}
