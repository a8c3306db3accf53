package com.evtetec.domain.interactor.searchAvia

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.searchAvia.City
import kotlinx.coroutines.flow.Flow

/**
 * Сокращенный тип для создание экземпляра класса [GetCitiesHistoryUseCase]
 * */
typealias GetCitiesHistoryUseCaseFn = BaseUseCase<Unit?, Flow<List<City>>>
