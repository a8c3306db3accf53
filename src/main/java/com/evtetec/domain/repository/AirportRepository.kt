/*
 * Declares a suspending fetch of airport names in a required language, narrowed by an optional
 * filter that defaults to null.
 */
package com.evtetec.domain.repository

import com.evtetec.domain.models.main.AirportDomain
import com.evtetec.domain.models.main.Result

interface AirportRepository {
    suspend fun getAirportNames(
        filter: String? = null,
        language: String
    ): Result<List<AirportDomain>>

}
