/*
 * Turns a nullable list of full-details entities into domain objects. It copies order id, error,
 * profile id and status, and passes each entity's carts to the injected cart mapper, which in turn
 * maps services info and their order info. A null list yields null. Null entries are dropped after
 * the private single-item overload returns null for them.
 */
package com.evtetec.data.mapper.payment.servicesInfoFullDetails

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.GetServicesInfoFullDetailsEntity
import com.evtetec.domain.models.payment.GetServicesInfoFullDetails

class PaymentGetServicesInfoFullDetailsMapper(
    private val cartsMapper: PaymentGetServicesInfoFullDetailsCartMapper
) : Mapper<List<GetServicesInfoFullDetailsEntity>?, List<GetServicesInfoFullDetails>?> {
    private fun mapFromEntity(model: GetServicesInfoFullDetailsEntity?): GetServicesInfoFullDetails? {
        return model?.run {
            GetServicesInfoFullDetails(
                orderId = orderId,
                error = error,
                profileId = profileId,
                status = status,
                carts = cartsMapper.mapFromEntity(carts)
            )
        }
    }

    override fun mapFromEntity(model: List<GetServicesInfoFullDetailsEntity>?): List<GetServicesInfoFullDetails>? {
        return model?.run {
            buildList {
                this@run.forEach { item ->
                    val details = mapFromEntity(item)
                    // Only non-null results are added, so three entities with one null give a list
                    // of two.
                    if (details != null) {
                        add(details)
                    }
                }
            }
        }
    }

    override fun mapToEntity(type: List<GetServicesInfoFullDetails>?): List<GetServicesInfoFullDetailsEntity>? {
        TODO("Not yet implemented")
    }
}
