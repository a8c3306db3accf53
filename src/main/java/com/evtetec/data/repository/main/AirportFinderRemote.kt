/*
 * Declares one suspend query returning an AirportFinderEntity for a latitude, longitude and Long
 * radius.
 */
package com.evtetec.data.repository.main

import com.evtetec.data.models.AirportFinderEntity

interface AirportFinderRemote {
    suspend fun getAirportFinder(
        latitude: Double,
        longitude: Double,
        radius: Long
    ): AirportFinderEntity

}
