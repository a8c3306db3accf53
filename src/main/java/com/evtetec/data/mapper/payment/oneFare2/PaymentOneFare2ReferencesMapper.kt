/*
 * Builds the domain References by sending airports, planes, carriers and regions each through its
 * own list mapper, while travel policies and their rules are copied unchanged. Each of those
 * sub-mappers returns null for a null list, so a missing section stays null instead of becoming
 * empty. A null entity returns null.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.ReferencesEntity
import com.evtetec.domain.models.payment.References

class PaymentOneFare2ReferencesMapper(
    private val airportReferenceMapper: PaymentOneFare2ReferencesAirportReferencesMapper,
    private val planesMapper: PaymentOneFare2ReferencesPlaneMapper,
    private val carriersMapper: PaymentOneFare2ReferencesCarrierMapper,
    private val regionsMapper: PaymentOneFare2ReferencesRegionsMapper
) : Mapper<ReferencesEntity?, References?> {
    override fun mapFromEntity(model: ReferencesEntity?): References? {
        return model?.run {
            References(
                airportReferenceMapper.mapFromEntity(airports),
                planesMapper.mapFromEntity(planes),
                carriersMapper.mapFromEntity(carriers),
                regionsMapper.mapFromEntity(regions),
                travelPolicies,
                travelPoliciesRules
            )
        }
    }

    override fun mapToEntity(type: References?): ReferencesEntity? {
        TODO("Not yet implemented")
    }

}
