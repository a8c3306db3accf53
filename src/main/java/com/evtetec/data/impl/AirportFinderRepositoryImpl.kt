/*
 * Gets the airports around a point within a radius from the remote source and maps them to the
 * domain model; runCatching turns any exception from either step into a failed Result.
 */
package com.evtetec.data.impl

import com.evtetec.data.mapper.main.AirportFinderMapper
import com.evtetec.data.repository.main.AirportFinderRemote
import com.evtetec.domain.models.main.AirportFinderDomain
import com.evtetec.domain.repository.AirportFinderRepository

class AirportFinderRepositoryImpl(
    private val remote: AirportFinderRemote,
    private val mapper: AirportFinderMapper
) : AirportFinderRepository {

    override suspend fun getAirportFinder(
        latitude: Double,
        longitude: Double,
        radius: Long
    ): Result<AirportFinderDomain> = runCatching {
        mapper.mapFromEntity(remote.getAirportFinder(latitude, longitude, radius))
    }
}
