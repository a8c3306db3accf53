/*
 * Maps processing variant responses to domain ProcessingVariant objects as the outer step of a
 * three-level chain: each variant's pricing list goes through the injected pricing mapper, which
 * in turn maps the credit options. Name, time limit, debug and sort are copied as they are, and
 * the method becomes a PaymentMethodType only when it is non-null. Unlike the credit options,
 * neither this list nor the pricing list is reordered by sort.
 */
package com.evtetec.domain.models.payment.mappers

import com.evtetec.core.models.payment.ProcessingVariantResponse
import com.evtetec.domain.models.Mapper
import com.evtetec.domain.models.payment.PaymentMethodType
import com.evtetec.domain.models.payment.ProcessingVariant

class ProcessingVariantsResponseMapper(
    private val pricingVariantMapper: ProcessingVariantsPricingVariantsResponseMapper
) : Mapper<List<ProcessingVariantResponse>?, List<ProcessingVariant>?> {

    private fun mapFromEntity(model: ProcessingVariantResponse?): ProcessingVariant? {
        return model?.let {
            ProcessingVariant(
                name = it.name,
                method = it.method?.let { PaymentMethodType.from(it) },
                timeLimit = it.timeLimit,
                debug = it.debug,
                sort = it.sort,
                pricingVariants = pricingVariantMapper.mapFromEntity(it.pricingVariants)
            )
        }
    }

    override fun mapFromEntity(model: List<ProcessingVariantResponse>?): List<ProcessingVariant>? {
        return model?.mapNotNull { mapFromEntity(it) }
    }
}
