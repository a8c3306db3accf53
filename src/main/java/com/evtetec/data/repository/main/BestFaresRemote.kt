/*
 * Declares one suspend fare query taking origin, destination and a date range, all as plain
 * strings.
 */
package com.evtetec.data.repository.main

import com.evtetec.data.models.BestFaresEntity

interface BestFaresRemote {
    suspend fun getBestFares(
        cityFrom: String,
        cityTo: String,
        dateFrom: String,
        dateTo: String
    ): BestFaresEntity
}
