/*
 * Fetches airport-finder data for a coordinate and radius from the remote service and converts the
 * response into the data-layer entity through the injected mapper.
 */
package com.evtetec.remote.repository

import com.evtetec.data.models.AirportFinderEntity
import com.evtetec.data.repository.main.AirportFinderRemote
import com.evtetec.remote.api.AviaService
import com.evtetec.remote.mappers.main.AirportFinderResponseMapper

class AirportFinderRemoteImpl(
    private val aviaService: AviaService,
    private val responseMapper: AirportFinderResponseMapper,
) : AirportFinderRemote {
    override suspend fun getAirportFinder(
        latitude: Double,
        longitude: Double,
        radius: Long
    ): AirportFinderEntity {
        val finderResponse = aviaService.getAirportFinder(latitude, longitude, radius)
        // Failures from the service call or the mapper are not caught here and reach the caller
        // unchanged.
        return responseMapper.mapFromModel(finderResponse)
    }
}
