/*
 * Maps credit payment option entities to domain options, converting both the period unit and the
 * interval unit through CreditPaymentVariantsUnit.from. The list is built into a mutable ArrayList
 * so it can be sorted in place by sort and then have its first element flagged active. Null
 * entities are skipped, and a null list returns null.
 */
package com.evtetec.data.mapper.common

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.CreditPaymentVariantsEntity
import com.evtetec.domain.models.payment.CreditPaymentVariants
import com.evtetec.domain.models.payment.CreditPaymentVariantsUnit

class ProcessingVariantsPricingVariantsCreditPaymentMapper :
    Mapper<List<CreditPaymentVariantsEntity>?, List<CreditPaymentVariants>?> {

    private fun mapFromEntity(model: CreditPaymentVariantsEntity?): CreditPaymentVariants? {
        return model?.let {
            CreditPaymentVariants(
                creditPeriod = it.creditPeriod,
                creditPeriodUnit = CreditPaymentVariantsUnit.from(it.creditPeriodUnit),
                paymentCount = it.paymentCount,
                paymentInterval = it.paymentInterval,
                paymentIntervalUnit = CreditPaymentVariantsUnit.from(it.paymentIntervalUnit),
                paymentAmountWithCommission = it.paymentAmountWithCommission,
                commissionAmount = it.commissionAmount,
                sort = it.sort,
            )
        }
    }

    override fun mapFromEntity(model: List<CreditPaymentVariantsEntity>?): List<CreditPaymentVariants>? {
        return model?.mapNotNullTo(ArrayList<CreditPaymentVariants>()) {
            mapFromEntity(it)
        }?.apply {
            // For sort values 3, 1, 2 the order becomes 1, 2, 3, and the sort-1 option is marked
            // active. A null sort value orders first, and an empty list gets no active option.
            if (this.size > 1) this.sortBy { it.sort }
            if (this.isNotEmpty()) this.first().isActive = true
        }
    }

    override fun mapToEntity(type: List<CreditPaymentVariants>?): List<CreditPaymentVariantsEntity>? {
        TODO("Not yet implemented")
    }

}
