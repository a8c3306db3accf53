/*
 * Builds domain filter data from its entity, copying baggage and lowcost and passing the
 * directions list to the directions mapper; a null entity gives null, and a null directions list
 * stays null.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.FilterDataEntity
import com.evtetec.domain.models.payment.FilterData

class PaymentOneFare2AirlineFilterDataMapper(
    private val directionMapper: PaymentOneFare2AirlineFilterDataDirectionsMapper
): Mapper<FilterDataEntity?, FilterData?> {
    override fun mapFromEntity(model: FilterDataEntity?): FilterData? {
        return model?.run {
            FilterData(baggage, lowcost, directionMapper.mapFromEntity(directions))
        }
    }

    override fun mapToEntity(type: FilterData?): FilterDataEntity? {
        TODO("Not yet implemented")
    }

}
