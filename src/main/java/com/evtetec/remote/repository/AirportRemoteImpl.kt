/*
 * Loads airport names from the remote service and maps the response into the data-layer entity;
 * the nullable filter and the language are passed to the service unchanged.
 */
package com.evtetec.remote.repository

import com.evtetec.data.models.AirportNamesEntity
import com.evtetec.data.repository.main.AirportRemote
import com.evtetec.remote.api.AviaService
import com.evtetec.remote.mappers.main.AirportNamesEntityMapper

class AirportRemoteImpl(
    private val aviaService: AviaService,
    private val airportNamesEntityMapper: AirportNamesEntityMapper
) : AirportRemote {
    override suspend fun getAirportNames(filter: String?, language: String): AirportNamesEntity {
        val response = aviaService.getAirportNames(filter, language)
        return airportNamesEntityMapper.mapFromModel(response)
    }
}
