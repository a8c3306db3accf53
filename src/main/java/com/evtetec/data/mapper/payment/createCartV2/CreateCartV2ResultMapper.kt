/*
 * Copies the cart id, first-cart flag and order number from a cart-creation result entity into the
 * domain result; CreateCartV2Mapper calls it for its nested result.
 */
package com.evtetec.data.mapper.payment.createCartV2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.CreateCartV2ResultEntity
import com.evtetec.domain.models.payment.CreateCartV2Result

class CreateCartV2ResultMapper :
    Mapper<CreateCartV2ResultEntity?, CreateCartV2Result?> {
    override fun mapFromEntity(model: CreateCartV2ResultEntity?): CreateCartV2Result? {
        // Returns null for a null entity, which is how a missing result in the parent entity stays
        // null in the domain object.
        if (model == null) return null
        return CreateCartV2Result(
            cartId = model.cartId,
            isFirstCart = model.isFirstCart,
            orderNumber = model.orderNumber
        )
    }

    override fun mapToEntity(type: CreateCartV2Result?): CreateCartV2ResultEntity {
        TODO("Not yet implemented")
    }
}
