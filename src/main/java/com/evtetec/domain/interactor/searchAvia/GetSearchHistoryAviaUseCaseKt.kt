package com.evtetec.domain.interactor.searchAvia

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import kotlinx.coroutines.flow.Flow

/**
 * Сокращенный тип для создание экземпляра класса [GetSearchHistoryAviaUseCase]
 * */
typealias GetSearchHistoryAviaUseCaseFn = BaseUseCase<Unit?, Flow<List<SearchAviaParams>>>
