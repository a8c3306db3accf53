/*
 * Maps pricing variant responses into domain PricingVariant objects, and the injected credit
 * payment mapper handles each variant's nested credit options. The private overload copies the
 * price, tax, markup and commission totals unchanged and converts the pay system tag and payment
 * method to their enum types. It hands the credit list to the credit mapper, so those options
 * arrive sorted by sort with the first marked active.
 */
package com.evtetec.domain.models.payment.mappers

import com.evtetec.core.models.payment.PricingVariantResponse
import com.evtetec.domain.models.Mapper
import com.evtetec.domain.models.payment.PaySystemTag
import com.evtetec.domain.models.payment.PaymentMethodType
import com.evtetec.domain.models.payment.PricingVariant

class ProcessingVariantsPricingVariantsResponseMapper(
    private val creditPaymentResponseMapper: ProcessingVariantsPricingVariantsCreditPaymentResponseMapper
) : Mapper<List<PricingVariantResponse>?, List<PricingVariant>?> {

    private fun mapFromEntity(model: PricingVariantResponse?): PricingVariant? {
        return model?.let {
            PricingVariant(
                id = it.id,
                paySystemTag = it.paySystemTag?.let { PaySystemTag.from(it) },
                currency = it.currency,
                paymentMethod = it.paymentMethod?.let { PaymentMethodType.from(it) },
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
                sort = it.sort,
                totalAmountWithoutSale = it.totalAmountWithoutSale,
                atcPriceTotal = it.atcPriceTotal,
                creditFirstPaymentAmount = it.creditFirstPaymentAmount,
                creditPaymentVariants = creditPaymentResponseMapper.mapFromEntity(it.creditPaymentVariants)
            )
        }
    }

    override fun mapFromEntity(model: List<PricingVariantResponse>?): List<PricingVariant>? {
        // A null list returns null. The private overload returns null only for a null element, so
        // with this non-null element type each response yields one variant, in the same order.
        return model?.mapNotNull { mapFromEntity(it) }
    }
}
