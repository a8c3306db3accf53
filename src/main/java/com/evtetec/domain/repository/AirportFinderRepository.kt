/*
 * Declares a suspending lookup of airports around a latitude and longitude point within a given
 * radius.
 */
package com.evtetec.domain.repository

import com.evtetec.domain.models.main.AirportFinderDomain

interface AirportFinderRepository {
    suspend fun getAirportFinder(
        latitude: Double,
        longitude: Double,
        radius: Long
    ): Result<AirportFinderDomain>

}
