/*
 * Loads airport names for an optional filter and a language from the remote data source and maps
 * them, returning the domain's own Result type.
 */
package com.evtetec.data.impl

import com.evtetec.data.mapper.main.AirportNamesMapper
import com.evtetec.data.source.main.AirportDataSourceFactory
import com.evtetec.domain.models.main.AirportDomain
import com.evtetec.domain.models.main.Result
import com.evtetec.domain.repository.AirportRepository
import kotlinx.coroutines.CancellationException

class AirportRepositoryImpl(
    private val dataSourceFactory: AirportDataSourceFactory,
    private val mapper: AirportNamesMapper
) : AirportRepository {

    override suspend fun getAirportNames(
        filter: String?,
        language: String
    ): Result<List<AirportDomain>> =
        try {
            Result.Success(
                mapper.mapFromEntity(
                    dataSourceFactory.remoteDataSource.getAirportNames(filter, language)
                )
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops; any other exception
            // becomes Result.Error with its message, or with its toString when the message is
            // null.
            if (e is CancellationException) throw e
            Result.Error(e.message ?: e.toString())
        }
}
