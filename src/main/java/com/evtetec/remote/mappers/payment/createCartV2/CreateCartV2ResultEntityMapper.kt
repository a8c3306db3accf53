/*
 * Copies the cart id, first-cart flag and order number of a cart-creation result into
 * CreateCartV2ResultEntity. A null input returns null, so the parent mapper can pass an absent
 * result straight through.
 */
package com.evtetec.remote.mappers.payment.createCartV2

import com.evtetec.data.models.CreateCartV2ResultEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.CreateCartV2ResultResponse

class CreateCartV2ResultEntityMapper : EntityMapper<CreateCartV2ResultResponse?, CreateCartV2ResultEntity?> {

    override fun mapFromModel(model: CreateCartV2ResultResponse?): CreateCartV2ResultEntity? {
        if (model == null) {
            return null
        }
        return CreateCartV2ResultEntity(model.cartId, model.isFirstCart, model.orderNumber)
    }

}
