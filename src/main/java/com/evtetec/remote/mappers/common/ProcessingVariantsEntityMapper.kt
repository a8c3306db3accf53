/*
 * Converts a list of processing variant responses into entities, mapping each element's pricing
 * variants through the injected pricing mapper, which in turn rebuilds credit payment variants.
 * The public list overload loops over the elements and calls the private single-element overload
 * for each.
 */
package com.evtetec.remote.mappers.common

import com.evtetec.data.models.ProcessingVariantEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.ProcessingVariantResponse

class ProcessingVariantsEntityMapper(private val pricingVariantMapper: ProcessingVariantsPricingVariantsEntityMapper) :
    EntityMapper<List<ProcessingVariantResponse>?, List<ProcessingVariantEntity>?> {

    /**
     * Chosen over the list overload because forEach passes a single element; returns null only
     * when that element is null.
     */
    private fun mapFromModel(model: ProcessingVariantResponse?): ProcessingVariantEntity? {
        return if (model == null) {
            null
        } else {

            ProcessingVariantEntity(
                name = model.name,
                method = model.method,
                timeLimit = model.timeLimit,
                sort = model.sort,
                debug = model.debug,
                pricingVariants = pricingVariantMapper.mapFromModel(model.pricingVariants)
            )
        }
    }

    override fun mapFromModel(model: List<ProcessingVariantResponse>?): List<ProcessingVariantEntity>? {
        // A null list stays null, while an empty list gives an empty list; for [a, null, b] the
        // result holds two entities in input order.
        return if (model == null) {
            null
        } else {
            val list: MutableList<ProcessingVariantEntity> = mutableListOf()
            model.forEach {
                mapFromModel(it)?.let { entity -> list.add(entity) }
            }
            return list
        }
    }
}
