/*
 * Assembles the top-level OneFare2Entity from a OneFare2Response. Scalar fields are copied
 * unchanged, while the request, processing variants, airlines and references parts are each handed
 * to an injected mapper. A null response returns null before any sub-mapper runs. The request and
 * references mappers in turn return null for a null part.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.OneFare2Entity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.mappers.common.ProcessingVariantsEntityMapper
import com.evtetec.remote.models.OneFare2Response

class PaymentOneFare2EntityMapper(
    private val requestMapper: PaymentOneFare2RequestEntityMapper,
    private val processingVariantsMapper: ProcessingVariantsEntityMapper,
    private val airlineMapper: PaymentOneFare2AirlineEntityMapper,
    private val referencesMapper: PaymentOneFare2ReferencesEntityMapper
) : EntityMapper<OneFare2Response?, OneFare2Entity?> {
    override fun mapFromModel(model: OneFare2Response?): OneFare2Entity? {
        if (model == null) return null
        // The nineteen arguments are positional, so they must stay in the OneFare2Entity
        // constructor's order. Two swapped fields of the same type would still compile but land in
        // the wrong slots.
        return OneFare2Entity(
            model.error,
            model.basePaymentMethod,
            model.language,
            model.currentTime,
            requestMapper.mapFromModel(model.request),
            model.additionalInformations,
            processingVariantsMapper.mapFromModel(model.processingVariants),
            airlineMapper.mapFromModel(model.airlines),
            referencesMapper.mapFromModel(model.references),
            model.requestId,
            model.fareId,
            model.segmentIdList,
            model.crossSale,
            model.futureCrossSale,
            model.priceWithCommission,
            model.fareRules,
            model.validationParams,
            model.additionalFields,
            model.atcInfo
        )
    }
}
