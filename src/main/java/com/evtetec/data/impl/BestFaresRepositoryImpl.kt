/*
 * Fetches best fares between two cities for a date range from the remote source and maps them to
 * BestFaresDomain; runCatching returns any exception from the call or the mapping as a failed
 * Result.
 */
package com.evtetec.data.impl

import com.evtetec.data.mapper.main.BestFaresDomainMapper
import com.evtetec.data.repository.main.BestFaresRemote
import com.evtetec.domain.models.main.BestFaresDomain
import com.evtetec.domain.repository.BestFaresRepository

class BestFaresRepositoryImpl(
    private val bestFaresRemote: BestFaresRemote,
    private val bestFaresDomainMapper: BestFaresDomainMapper
) : BestFaresRepository {

    override suspend fun getBestFares(
        cityFrom: String,
        cityTo: String,
        dateFrom: String,
        dateTo: String
    ): Result<BestFaresDomain> = runCatching {
        bestFaresDomainMapper.mapFromEntity(
            bestFaresRemote.getBestFares(cityFrom, cityTo, dateFrom, dateTo)
        )
    }
}
