/*
 * Converts region entities to domain regions with code, name, English name and city code. A null
 * list returns null, and each null element is skipped rather than mapped.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.RegionEntity
import com.evtetec.domain.models.payment.Region

class PaymentOneFare2ReferencesRegionsMapper: Mapper<List<RegionEntity>?, List<Region>?> {
    private fun mapFromEntity(model: RegionEntity?): Region? {
        return model?.run {
            Region(code, name, nameEn, cityCode)
        }
    }

    override fun mapFromEntity(model: List<RegionEntity>?): List<Region>? {
        return model?.mapNotNull { mapFromEntity(it) }
    }

    override fun mapToEntity(type: List<Region>?): List<RegionEntity>? {
        TODO("Not yet implemented")
    }
}
