/*
 * Declares one suspend airport-name lookup, with an optional filter that defaults to null.
 */
package com.evtetec.data.repository.main

import com.evtetec.data.models.AirportNamesEntity

interface AirportDataSource {
    suspend fun getAirportNames(
        filter: String? = null,
        language: String
    ): AirportNamesEntity
}
