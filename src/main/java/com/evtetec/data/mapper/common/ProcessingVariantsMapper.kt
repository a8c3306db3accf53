/*
 * Turns a list of processing variant entities into domain variants, converting each method string
 * through PaymentMethodType.from. Nested pricing variants go to
 * ProcessingVariantsPricingVariantsMapper, which in turn maps their credit options. The private
 * single-item overload returns null for a null entity, and the public list overload drops such
 * entries with mapNotNull. A null list stays null.
 */
package com.evtetec.data.mapper.common

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.ProcessingVariantEntity
import com.evtetec.domain.models.payment.PaymentMethodType
import com.evtetec.domain.models.payment.ProcessingVariant

class ProcessingVariantsMapper(
    private val pricingVariantMapper: ProcessingVariantsPricingVariantsMapper,
) : Mapper<List<ProcessingVariantEntity>?, List<ProcessingVariant>?> {

    private fun mapFromEntity(model: ProcessingVariantEntity?): ProcessingVariant? {
        return model?.let {
            ProcessingVariant(
                name = it.name,
                method = it.method?.let { methodText -> PaymentMethodType.from(methodText) },
                timeLimit = it.timeLimit,
                debug = it.debug,
                sort = it.sort,
                pricingVariants = pricingVariantMapper.mapFromEntity(it.pricingVariants)
            )
        }
    }

    override fun mapFromEntity(model: List<ProcessingVariantEntity>?): List<ProcessingVariant>? {
        return model?.mapNotNull {
            mapFromEntity(it)
        }
    }

    override fun mapToEntity(type: List<ProcessingVariant>?): List<ProcessingVariantEntity>? {
        TODO("Not yet implemented")
    }

}
