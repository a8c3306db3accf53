package com.evtetec.domain.interactor.searchAvia

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.domain.repository.SearchAviaRepository
import kotlinx.coroutines.flow.Flow

/**
 * Stores a city through upsertCity.
 */
class SaveSearchCityUseCase(private val searchAviaRepository: SearchAviaRepository) :
    BaseUseCase<City, Flow<Boolean>> {

    /**
     * The city is passed on unchanged; the Boolean comes from the repository.
     */
    override suspend fun invoke(params: City): Flow<Boolean> =
        searchAviaRepository.upsertCity(params)
}
