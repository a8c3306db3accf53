/*
 * Converts a nullable list of service info responses into entities by copying key, status and
 * number. Each service's order info is handed to the injected order-info mapper, which returns
 * null when that part is null.
 */
package com.evtetec.remote.mappers.payment.servicesInfoFullDetails

import com.evtetec.data.models.ServiceInfoEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.ServiceInfoResponse

class PaymentGetServicesInfoFullDetailsCartServicesInfoEntityMapper(
        private val orderInfoMapper: PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoEntityMapper
) : EntityMapper<List<ServiceInfoResponse>?, List<ServiceInfoEntity>?> {

    override fun mapFromModel(model: List<ServiceInfoResponse>?): List<ServiceInfoEntity>? {
        // Null input yields null, an empty list yields an empty list, and null elements are
        // skipped by mapNotNull.
        return model?.mapNotNull { mapFromModel(it) }
    }

    private fun mapFromModel(model: ServiceInfoResponse?): ServiceInfoEntity? {
        if (model == null) return null
        return ServiceInfoEntity(
                serviceKey = model.serviceKey,
                orderStatus = model.orderStatus,
                orderNumber = model.orderNumber,
                orderInfo = orderInfoMapper.mapFromModel(model.orderInfo)
        )
    }

}
