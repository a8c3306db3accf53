/*
 * Converts pricing variant responses into entities, copying price, tax, commission, currency and
 * error fields unchanged and passing the nested credit payment variants through the injected
 * credit payment mapper. ProcessingVariantsEntityMapper calls it for each processing variant's
 * pricing list. The public list overload iterates and calls the private element overload.
 */
package com.evtetec.remote.mappers.common

import com.evtetec.data.models.PricingVariantEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.PricingVariantResponse

class ProcessingVariantsPricingVariantsEntityMapper(
    private val processingVariantsPricingVariantsCreditPaymentEntityMapper: ProcessingVariantsPricingVariantsCreditPaymentEntityMapper
) : EntityMapper<List<PricingVariantResponse>?, List<PricingVariantEntity>?> {

    /**
     * Maps one element; a null element yields null so the list overload can skip it.
     */
    private fun mapFromModel(model: PricingVariantResponse?): PricingVariantEntity? {
        return if (model == null) {
            null
        } else {
            // Amount fields are copied as received, with no rounding or conversion here;
            // creditPaymentVariants is the only nested value rebuilt, and it stays null when the
            // response has none.
            PricingVariantEntity(
                id = model.id,
                paySystemTag = model.paySystemTag,
                currency = model.currency,
                paymentMethod = model.paymentMethod,
                totalBaseCeiled = model.totalBaseCeiled,
                totalTaxesCeiled = model.totalTaxesCeiled,
                totalBaseAndTaxesCeiled = model.totalBaseAndTaxesCeiled,
                totalMarkupCeiled = model.totalMarkupCeiled,
                totalAmountCeiled = model.totalAmountCeiled,
                paySystemMarkupCeiled = model.paySystemMarkupCeiled,
                totalFullAmountCeiled = model.totalFullAmountCeiled,
                totalFullAmountCeiledRub = model.totalFullAmountCeiledRub,
                commissionToShow = model.commissionToShow,
                commissionAmount = model.commissionAmount,
                amountList = model.amountList,
                errors = model.errors,
                totalAmountWithoutSale = model.totalAmountWithoutSale,
                atcPriceTotal = model.atcPriceTotal,
                sort = model.sort,
                creditFirstPaymentAmount = model.creditFirstPaymentAmount,
                creditPaymentVariants = processingVariantsPricingVariantsCreditPaymentEntityMapper.mapFromEntity(
                    model.creditPaymentVariants
                )


            )
        }
    }

    override fun mapFromModel(model: List<PricingVariantResponse>?): List<PricingVariantEntity>? {
        // Null input returns null; otherwise, for example, three responses with one null give a
        // two-element list in the original order.
        return if (model == null) {
            null
        } else {
            val list: MutableList<PricingVariantEntity> = mutableListOf()
            model.forEach {
                mapFromModel(it)?.let { entity -> list.add(entity) }
            }
            return list
        }
    }
}
