/*
 * Converts lists of pricing variant entities into domain pricing variants. Each element copies its
 * amount, commission, error and sort fields unchanged. It turns the pay system tag and payment
 * method strings into PaySystemTag and PaymentMethodType values. It passes its credit options to
 * ProcessingVariantsPricingVariantsCreditPaymentMapper, so they arrive sorted with the first one
 * active. ProcessingVariantsMapper calls this mapper for each processing variant's pricing list.
 */
package com.evtetec.data.mapper.common

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.PricingVariantEntity
import com.evtetec.domain.models.payment.PaySystemTag
import com.evtetec.domain.models.payment.PaymentMethodType
import com.evtetec.domain.models.payment.PricingVariant

class ProcessingVariantsPricingVariantsMapper(
    private val pricingVariantsCreditPaymentMapper: ProcessingVariantsPricingVariantsCreditPaymentMapper
) : Mapper<List<PricingVariantEntity>?, List<PricingVariant>?> {

    private fun mapFromEntity(model: PricingVariantEntity?): PricingVariant? {
        return model?.let {
            PricingVariant(
                id = it.id,
                paySystemTag = it.paySystemTag?.let { tagName -> PaySystemTag.from(tagName) },
                currency = it.currency,
                paymentMethod = it.paymentMethod?.let { methodName -> PaymentMethodType.from(methodName) },
                totalBaseCeiled = it.totalBaseCeiled,
                totalTaxesCeiled = it.totalTaxesCeiled,
                totalBaseAndTaxesCeiled = it.totalBaseAndTaxesCeiled,
                totalMarkupCeiled = it.totalMarkupCeiled,
                totalAmountCeiled = it.totalAmountCeiled,
                paySystemMarkupCeiled = it.paySystemMarkupCeiled,
                totalFullAmountCeiled = it.totalFullAmountCeiled,
                totalFullAmountCeiledRub = it.totalFullAmountCeiledRub,
                commissionToShow = it.commissionToShow,
                commissionAmount = it.commissionAmount,
                amountList = it.amountList,
                errors = it.errors,
                totalAmountWithoutSale = it.totalAmountWithoutSale,
                atcPriceTotal = it.atcPriceTotal,
                sort = it.sort,
                creditFirstPaymentAmount = it.creditFirstPaymentAmount,
                creditPaymentVariants = pricingVariantsCreditPaymentMapper.mapFromEntity(it.creditPaymentVariants),
            )
        }
    }

    override fun mapFromEntity(model: List<PricingVariantEntity>?): List<PricingVariant>? {
        // A null list yields null. Null elements are dropped, so the result can be shorter than
        // the input: three entries with one null give two.
        return model?.mapNotNull {
            mapFromEntity(it)
        }
    }

    override fun mapToEntity(type: List<PricingVariant>?): List<PricingVariantEntity>? {
        TODO("Not yet implemented")
    }

}
