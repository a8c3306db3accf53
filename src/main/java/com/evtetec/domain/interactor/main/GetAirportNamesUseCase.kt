/*
 * Lists airports through the repository, optionally filtered by text and in English unless another
 * language is passed; the return type is the domain's own Result class, not Kotlin's.
 */
package com.evtetec.domain.interactor.main

import com.evtetec.domain.models.main.AirportDomain
import com.evtetec.domain.models.main.Result
import com.evtetec.domain.repository.AirportRepository

class GetAirportNamesUseCase(
    private val airportRepository: AirportRepository
) {
    suspend operator fun invoke(filter: String? = null, language: String = "en"): Result<List<AirportDomain>> =
        airportRepository.getAirportNames(filter, language)
}
