/*
 * Converts a nullable list of service info entities into domain ServiceInfo objects, each built
 * from its key, order status and order number, with the nested order info passed to the injected
 * order info mapper. The list overload sends each element through the private single-item
 * overload. Null elements are skipped, so [a, null, b] gives two results, and a null list gives
 * null.
 */
package com.evtetec.data.mapper.payment.servicesInfoFullDetails

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.ServiceInfoEntity
import com.evtetec.domain.models.payment.ServiceInfo

class PaymentGetServicesInfoFullDetailsCartServicesInfoMapper(
    private val orderInfoMapper: PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoMapper
) : Mapper<List<ServiceInfoEntity>?, List<ServiceInfo>?> {
    private fun mapFromEntity(model: ServiceInfoEntity?): ServiceInfo? {
        return model?.run {
            ServiceInfo(
                serviceKey = serviceKey,
                orderStatus = orderStatus,
                orderNumber = orderNumber,
                orderInfo = orderInfoMapper.mapFromEntity(orderInfo)
            )
        }
    }

    override fun mapFromEntity(model: List<ServiceInfoEntity>?): List<ServiceInfo>? {
        return model?.run {
            buildList {
                this@run.forEach { item ->
                    val serviceInfo = mapFromEntity(item)
                    if (serviceInfo != null) {
                        add(serviceInfo)
                    }
                }
            }
        }
    }

    override fun mapToEntity(type: List<ServiceInfo>?): List<ServiceInfoEntity>? {
        TODO("Not yet implemented")
    }
}
