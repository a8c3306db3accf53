/*
 * Maps a nullable list of full-details responses into entities by copying order, error, profile
 * and status fields. Each item's carts go through the cart mapper, which maps services info in
 * turn. A null list gives null, and null items are dropped.
 */
package com.evtetec.remote.mappers.payment.servicesInfoFullDetails

import com.evtetec.data.models.GetServicesInfoFullDetailsEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.GetServicesInfoFullDetailsResponse

class PaymentGetServicesInfoFullDetailsEntityMapper(
    private val cartsMapper: PaymentGetServicesInfoFullDetailsCartEntityMapper
) : EntityMapper<List<GetServicesInfoFullDetailsResponse>?, List<GetServicesInfoFullDetailsEntity>?> {

    override fun mapFromModel(model: List<GetServicesInfoFullDetailsResponse>?): List<GetServicesInfoFullDetailsEntity>? {
        // Each element goes to the private overload below; for example, [x, null] produces a
        // one-item list.
        return model?.mapNotNull { mapFromModel(it) }
    }

    private fun mapFromModel(model: GetServicesInfoFullDetailsResponse?): GetServicesInfoFullDetailsEntity? {
        if (model == null) return null
        return GetServicesInfoFullDetailsEntity(
            orderId = model.orderId,
            error = model.error,
            profileId = model.profileId,
            status = model.status,
            carts = cartsMapper.mapFromModel(model.carts)
        )
    }

}
