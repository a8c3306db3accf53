/*
 * Converts plane entities to domain planes with code and name. A null list returns null and null
 * entries are removed, so an empty or all-null list yields an empty list.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.PlaneEntity
import com.evtetec.domain.models.payment.Plane

class PaymentOneFare2ReferencesPlaneMapper: Mapper<List<PlaneEntity>?, List<Plane>?> {
    private fun mapFromEntity(model: PlaneEntity?): Plane? {
        return model?.run {
            Plane(code, name)
        }
    }

    override fun mapFromEntity(model: List<PlaneEntity>?): List<Plane>? {
        return model?.mapNotNull { mapFromEntity(it) }
    }

    override fun mapToEntity(type: List<Plane>?): List<PlaneEntity>? {
        TODO("Not yet implemented")
    }
}
