/*
 * Looks up airports around a latitude and longitude within a radius by passing all three values to
 * the repository and returning its result unchanged.
 */
package com.evtetec.domain.interactor.main

import com.evtetec.domain.models.main.AirportFinderDomain
import com.evtetec.domain.repository.AirportFinderRepository

class GetAirportFinderUseCase(private val repository: AirportFinderRepository) {
    suspend operator fun invoke(latitude: Double, longitude: Double, radius: Long): Result<AirportFinderDomain> {
        return repository.getAirportFinder(latitude, longitude, radius)
    }
}
