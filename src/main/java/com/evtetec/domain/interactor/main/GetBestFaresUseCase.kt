/*
 * Requests best fares between two cities for a date range, refusing the call before any repository
 * access when either city code is absent.
 */
package com.evtetec.domain.interactor.main

import com.evtetec.domain.models.main.BestFaresDomain
import com.evtetec.domain.repository.BestFaresRepository

class GetBestFaresUseCase(private val repository: BestFaresRepository) {
    suspend operator fun invoke(
        cityFrom: String?,
        cityTo: String?,
        dateFrom: String,
        dateTo: String
    ): Result<BestFaresDomain> {
        // Both city codes must be non-null and non-blank; dates pass through unchecked.
        return if (!cityFrom.isNullOrBlank() && !cityTo.isNullOrBlank()) {
            repository.getBestFares(cityFrom, cityTo, dateFrom, dateTo)
        } else {
            // Input such as a blank string returns this wrapped exception instead of throwing it,
            // so callers must inspect the Result.
            Result.failure(IllegalArgumentException("City codes cannot be empty"))
        }
    }
}
