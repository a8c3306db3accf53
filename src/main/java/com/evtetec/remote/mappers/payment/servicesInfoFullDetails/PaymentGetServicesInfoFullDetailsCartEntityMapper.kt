/*
 * Converts a nullable list of cart responses into cart entities. Plain cart fields are copied
 * directly, and each cart's nested services info list goes to the injected services-info mapper. A
 * null list stays null, and null carts are dropped.
 */
package com.evtetec.remote.mappers.payment.servicesInfoFullDetails

import com.evtetec.data.models.CartEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.CartResponse

class PaymentGetServicesInfoFullDetailsCartEntityMapper(
        private val serviceInfoMapper: PaymentGetServicesInfoFullDetailsCartServicesInfoEntityMapper
) : EntityMapper<List<CartResponse>?, List<CartEntity>?> {

    override fun mapFromModel(model: List<CartResponse>?): List<CartEntity>? {
        // Each element resolves to the private single-cart overload below, not to this method, so
        // there is no recursion; for example, [cartA, null] gives a one-item list.
        return model?.mapNotNull { mapFromModel(it) }
    }

    private fun mapFromModel(model: CartResponse?): CartEntity? {
        if (model == null) return null
        return CartEntity(
                cartNumber = model.cartNumber,
                cartId = model.cartId,
                invoiceNumber = model.invoiceNumber,
                status = model.status,
                timeLimit = model.timeLimit,
                amount = model.amount,
                currency = model.currency,
                isPrereservation = model.isPrereservation,
                paymentType = model.paymentType,
                servicesInfo = serviceInfoMapper.mapFromModel(model.servicesInfo)
        )
    }

}
