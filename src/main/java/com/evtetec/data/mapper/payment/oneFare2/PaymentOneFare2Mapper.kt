/*
 * Sits at the top of the mapping tree and turns a whole entity response into the domain OneFare2.
 * The request, processing variants, airline list and references go through their injected mappers,
 * which in turn call the fare, filter, variant and reference sub-mappers. Other fields are copied
 * unchanged, and a null entity returns null.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.mapper.common.ProcessingVariantsMapper
import com.evtetec.data.models.OneFare2Entity
import com.evtetec.domain.models.payment.OneFare2

class PaymentOneFare2Mapper(
    private val requestMapper: PaymentOneFare2RequestMapper,
    private val processingVariantsMapper: ProcessingVariantsMapper,
    private val airlineMapper: PaymentOneFare2AirlineMapper,
    private val referencesMapper: PaymentOneFare2ReferencesMapper
) : Mapper<OneFare2Entity?, OneFare2?> {
    override fun mapFromEntity(model: OneFare2Entity?): OneFare2? {
        return model?.run {
            // Nineteen positional arguments; their order must match the OneFare2 constructor,
            // because a misplaced argument of the same type would compile.
            OneFare2(
                error,
                basePaymentMethod,
                language,
                currentTime,
                requestMapper.mapFromEntity(request),
                additionalInformations,
                processingVariantsMapper.mapFromEntity(processingVariants),
                airlineMapper.mapFromEntity(airlines),
                referencesMapper.mapFromEntity(references),
                requestId,
                fareId,
                segmentIdList,
                crossSale,
                futureCrossSale,
                priceWithCommission,
                fareRules,
                validationParams,
                additionalFields,
                atcInfo
            )
        }
    }

    override fun mapToEntity(type: OneFare2?): OneFare2Entity? {
        TODO("Not yet implemented")
    }

}
