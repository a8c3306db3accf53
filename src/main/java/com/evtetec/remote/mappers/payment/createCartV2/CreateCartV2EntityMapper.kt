/*
 * Maps a nullable cart-creation response to CreateCartV2Entity. The nested result goes through the
 * injected result mapper, and the error field is passed through unchanged.
 */
package com.evtetec.remote.mappers.payment.createCartV2

import com.evtetec.data.models.CreateCartV2Entity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.CreateCartV2Response

class CreateCartV2EntityMapper(
    private val resultMapper: CreateCartV2ResultEntityMapper
) : EntityMapper<CreateCartV2Response?, CreateCartV2Entity?> {

    override fun mapFromModel(model: CreateCartV2Response?): CreateCartV2Entity? {
        if (model == null) {
            return null
        }
        // A null response gives null. A present response with a null result still gives an entity,
        // whose result is null.
        return CreateCartV2Entity(resultMapper.mapFromModel(model.result), model.error)
    }

}
