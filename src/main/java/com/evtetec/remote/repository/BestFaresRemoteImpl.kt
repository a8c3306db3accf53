/*
 * Fetches best fares for a city pair and date range from AviaService and converts the raw response
 * into a BestFaresEntity through the injected mapper.
 */
package com.evtetec.remote.repository

import com.evtetec.data.models.BestFaresEntity
import com.evtetec.data.repository.main.BestFaresRemote
import com.evtetec.remote.api.AviaService
import com.evtetec.remote.mappers.main.BestFaresResponseMapper

class BestFaresRemoteImpl(private val aviaService: AviaService, private val mapper: BestFaresResponseMapper):
    BestFaresRemote {
    /**
     * The four strings reach the service positionally in the same order, and the response is
     * converted by mapFromEntity before it is returned.
     */
    override suspend fun getBestFares(
        cityFrom: String,
        cityTo: String,
        dateFrom: String,
        dateTo: String
    ): BestFaresEntity = aviaService.getBestFares(
        cityFrom,
        cityTo,
        dateFrom,
        dateTo
    ).let { mapper.mapFromEntity(it) }
}
