/*
 * Forwards airport-name lookups to AirportRemote. A null filter is passed through unchanged
 * together with the language.
 */
package com.evtetec.data.source.main

import com.evtetec.data.models.AirportNamesEntity
import com.evtetec.data.repository.main.AirportDataSource
import com.evtetec.data.repository.main.AirportRemote

class AirportRemoteDataSource(private val airportRemote: AirportRemote) : AirportDataSource {
    override suspend fun getAirportNames(filter: String?, language: String): AirportNamesEntity {
        return airportRemote.getAirportNames(filter, language)
    }
}
