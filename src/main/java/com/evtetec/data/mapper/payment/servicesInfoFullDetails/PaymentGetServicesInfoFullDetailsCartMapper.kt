/*
 * Maps a nullable list of cart entities to domain carts, converting each cart's scalar fields and
 * passing its services info list to the injected mapper. The public list overload calls the
 * private single-item overload, which Kotlin picks by argument type. A null list gives null, while
 * null items are dropped, so the output may be shorter than the input.
 */
package com.evtetec.data.mapper.payment.servicesInfoFullDetails

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.CartEntity
import com.evtetec.domain.models.payment.Cart

class PaymentGetServicesInfoFullDetailsCartMapper(
    private val serviceInfoMapper: PaymentGetServicesInfoFullDetailsCartServicesInfoMapper
) : Mapper<List<CartEntity>?, List<Cart>?> {
    private fun mapFromEntity(model: CartEntity?): Cart? {
        return model?.run {
            // The last argument is positional and fills the parameter that follows paymentType.
            Cart(
                cartNumber = cartNumber,
                cartId = cartId,
                invoiceNumber = invoiceNumber,
                status = status,
                timeLimit = timeLimit,
                amount = amount,
                currency = currency,
                isPrereservation = isPrereservation,
                paymentType = paymentType,
                serviceInfoMapper.mapFromEntity(servicesInfo)
            )
        }
    }

    override fun mapFromEntity(model: List<CartEntity>?): List<Cart>? {
        return model?.run {
            buildList {
                this@run.forEach { item ->
                    val cart = mapFromEntity(item)
                    // Skipping nulls keeps the result free of null entries, so an input of [a,
                    // null, b] yields two carts.
                    if (cart != null) {
                        add(cart)
                    }
                }
            }
        }
    }
    override fun mapToEntity(type: List<Cart>?): List<CartEntity>? {
        TODO("Not yet implemented")
    }
}
