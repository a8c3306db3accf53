/*
 * Builds a ReferencesEntity from a ReferencesResponse by sending the airports, planes, carriers
 * and regions lists to four injected list mappers. It copies travel policies and their rules
 * unchanged.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.ReferencesEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.ReferencesResponse

class PaymentOneFare2ReferencesEntityMapper(
    private val airportReferenceMapper: PaymentOneFare2ReferencesAirportReferencesEntityMapper,
    private val planesMapper: PaymentOneFare2ReferencesPlaneEntityMapper,
    private val carriersMapper: PaymentOneFare2ReferencesCarrierEntityMapper,
    private val regionsMapper: PaymentOneFare2ReferencesRegionsEntityMapper
) : EntityMapper<ReferencesResponse?, ReferencesEntity?> {
    override fun mapFromModel(model: ReferencesResponse?): ReferencesEntity? {
        // A null response short-circuits to null, so none of the list mappers is called.
        if (model == null) return null
        // The arguments are positional. Each list mapper returns null for a null list, so a
        // missing section stays null instead of becoming empty.
        return ReferencesEntity(
            airportReferenceMapper.mapFromModel(model.airports),
            planesMapper.mapFromModel(model.planes),
            carriersMapper.mapFromModel(model.carriers),
            regionsMapper.mapFromModel(model.regions),
            model.travelPolicies,
            model.travelPoliciesRules
        )
    }
}
