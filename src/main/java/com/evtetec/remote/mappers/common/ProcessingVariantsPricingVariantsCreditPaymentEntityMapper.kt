/*
 * Converts credit payment variant responses into entities for the pricing variant mapper, copying
 * the eight fields of each element by name. The list form of mapFromEntity walks the input and
 * delegates each element to the private single-element overload.
 */
package com.evtetec.remote.mappers.common

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.CreditPaymentVariantsEntity
import com.evtetec.remote.models.CreditPaymentVariantsResponse

class ProcessingVariantsPricingVariantsCreditPaymentEntityMapper :
    Mapper<List<CreditPaymentVariantsResponse>?, List<CreditPaymentVariantsEntity>?> {

    /**
     * Private overload picked by forEach for one element; a null element gives null, which the
     * list overload then drops.
     */
    private fun mapFromEntity(model: CreditPaymentVariantsResponse?): CreditPaymentVariantsEntity? {
        return if (model == null) {
            null
        } else {
            CreditPaymentVariantsEntity(
                creditPeriod = model.creditPeriod,
                creditPeriodUnit = model.creditPeriodUnit,
                paymentCount = model.paymentCount,
                paymentInterval = model.paymentInterval,
                paymentIntervalUnit = model.paymentIntervalUnit,
                paymentAmountWithCommission = model.paymentAmountWithCommission,
                commissionAmount = model.commissionAmount,
                sort = model.sort,
            )
        }
    }

    override fun mapFromEntity(model: List<CreditPaymentVariantsResponse>?): List<CreditPaymentVariantsEntity>? {
        // Null input gives null, not an empty list; the output keeps input order and has one entry
        // per non-null element.
        return if (model == null) {
            null
        } else {
            val list: MutableList<CreditPaymentVariantsEntity> = mutableListOf()
            model.forEach {
                mapFromEntity(it)?.let { entity -> list.add(entity) }
            }
            return list
        }
    }

    override fun mapToEntity(type: List<CreditPaymentVariantsEntity>?): List<CreditPaymentVariantsResponse> {
        TODO("Not yet implemented")
    }

}
