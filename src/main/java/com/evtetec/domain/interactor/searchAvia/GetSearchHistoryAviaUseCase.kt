/*
 * Loads the saved history of flight search requests from SearchAviaRepository as a Flow of
 * SearchAviaParams lists.
 */
package com.evtetec.domain.interactor.searchAvia

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import com.evtetec.domain.repository.SearchAviaRepository
import kotlinx.coroutines.flow.Flow

/**
 * UseCase для получение истории поиска дешевых авиабилетов
 * */
class GetSearchHistoryAviaUseCase(private val searchAviaRepository: SearchAviaRepository) :
    BaseUseCase<Unit?, Flow<List<SearchAviaParams>>> {

    /**
     * The params argument is never read, so a call with null behaves the same as a call with Unit.
     */
    override suspend fun invoke(params: Unit?): Flow<List<SearchAviaParams>> =
        searchAviaRepository.getSearchHistory()
}
