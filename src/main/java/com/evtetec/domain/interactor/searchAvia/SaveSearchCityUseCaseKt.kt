/*
 * Gives the city-saving use case contract a short name.
 */
package com.evtetec.domain.interactor.searchAvia

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.searchAvia.City
import kotlinx.coroutines.flow.Flow

/**
 * The input type here is a nullable City, and the result is a Flow of Boolean.
 */
typealias SaveSearchCityUseCaseFn = BaseUseCase<City?, Flow<Boolean>>
