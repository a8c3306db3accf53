/*
 * Declares a suspending fare lookup between two cities over a date range, with every argument
 * passed as a String.
 */
package com.evtetec.domain.repository

import com.evtetec.domain.models.main.BestFaresDomain

interface BestFaresRepository {
    suspend fun getBestFares(
        cityFrom: String,
        cityTo: String,
        dateFrom: String,
        dateTo: String
    ): Result<BestFaresDomain>
}
