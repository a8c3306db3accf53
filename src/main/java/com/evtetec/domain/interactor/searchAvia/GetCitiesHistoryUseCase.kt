/*
 * Reads the stored history of searched cities from SearchAviaRepository and returns it as a Flow
 * of City lists.
 */
package com.evtetec.domain.interactor.searchAvia

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.domain.repository.SearchAviaRepository
import kotlinx.coroutines.flow.Flow

/**
 * UseCase для получения истории городов поиска
 * */
class GetCitiesHistoryUseCase(private val searchAviaRepository: SearchAviaRepository) :
    BaseUseCase<Unit?, Flow<List<City>>> {

    /**
     * The params argument is ignored, so null and Unit behave the same, and the repository call
     * takes no arguments.
     */
    override suspend fun invoke(params: Unit?): Flow<List<City>> =
        searchAviaRepository.getSearchCitiesHistory()
}
