/*
 * Builds the domain cart-creation result from its entity, handing the nested result to the
 * injected result mapper and copying the error unchanged.
 */
package com.evtetec.data.mapper.payment.createCartV2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.CreateCartV2Entity
import com.evtetec.domain.models.payment.CreateCartV2

class CreateCartV2Mapper(private val resultMapper: CreateCartV2ResultMapper) :
    Mapper<CreateCartV2Entity?, CreateCartV2?> {
    override fun mapFromEntity(model: CreateCartV2Entity?): CreateCartV2? {
        // A null entity maps to null, so callers get no object at all rather than one with empty
        // fields.
        if (model == null) return null
        return CreateCartV2(
            result = resultMapper.mapFromEntity(model.result),
            error = model.error
        )
    }

    override fun mapToEntity(type: CreateCartV2?): CreateCartV2Entity {
        TODO("Not yet implemented")
    }
}
