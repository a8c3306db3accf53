package com.evtetec.domain.interactor.searchAvia

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import com.evtetec.domain.repository.SearchAviaRepository
import kotlinx.coroutines.flow.Flow

/**
 * UseCase для сохранения запроса в истории поиска авиабилетов
 * */
class SaveSearchHistoryUseCase(private val searchAviaRepository: SearchAviaRepository) :
    BaseUseCase<SearchAviaParams, Flow<Boolean>> {

    /**
     * Goes through upsertSearchHistory; params reach the repository unchanged, and it emits
     * the Boolean.
     */
    override suspend fun invoke(params: SearchAviaParams): Flow<Boolean> =
        searchAviaRepository.upsertSearchHistory(params)
}
