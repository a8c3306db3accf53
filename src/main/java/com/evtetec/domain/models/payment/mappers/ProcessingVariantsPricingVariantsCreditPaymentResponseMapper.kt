/*
 * Converts a nullable list of credit payment variant responses into domain variants, dropping null
 * entries, ordering them by sort and marking the first one active. The private single-item
 * overload copies the fields and converts both period units through
 * CreditPaymentVariantsUnit.from, and the public list overload calls it for each element and then
 * sorts the result in place.
 */
package com.evtetec.domain.models.payment.mappers

import com.evtetec.core.models.payment.CreditPaymentVariantsResponse
import com.evtetec.domain.models.Mapper
import com.evtetec.domain.models.payment.CreditPaymentVariants
import com.evtetec.domain.models.payment.CreditPaymentVariantsUnit

class ProcessingVariantsPricingVariantsCreditPaymentResponseMapper :
    Mapper<List<CreditPaymentVariantsResponse?>?, List<CreditPaymentVariants>?> {

    private fun mapFromEntity(model: CreditPaymentVariantsResponse?): CreditPaymentVariants? {
        return model?.let {
            CreditPaymentVariants(
                paymentAmountWithCommission = it.paymentAmountWithCommission,
                commissionAmount = it.commissionAmount,
                sort = it.sort,
                creditPeriod = it.creditPeriod,
                creditPeriodUnit = CreditPaymentVariantsUnit.from(it.creditPeriodUnit),
                paymentCount = it.paymentCount,
                paymentInterval = it.paymentInterval,
                paymentIntervalUnit = CreditPaymentVariantsUnit.from(it.paymentIntervalUnit)
            )
        }
    }

    override fun mapFromEntity(model: List<CreditPaymentVariantsResponse?>?): List<CreditPaymentVariants>? {
        // mapNotNullTo an ArrayList gives a mutable list that sortBy and the isActive flag can
        // change in place. A null input returns null, while an empty or all-null input returns an
        // empty list with no active variant.
        return model?.mapNotNullTo(ArrayList()) { mapFromEntity(it) }?.apply {
            if (this.size > 1) {
                // sortBy is stable, so variants with equal sort keep their response order; sort
                // values 3, 1, 2 become 1, 2, 3.
                sortBy { it.sort }
            }
            // The variant with the lowest sort value becomes the active one
            if (isNotEmpty()) {
                first().isActive = true
            }
        }
    }
}
