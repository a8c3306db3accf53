/*
 * Contract for airline bonus cards: one call fetches them from the API, the other reads a stored
 * local copy.
 */
package com.evtetec.android.refactor.data.airlines

import com.evtetec.android.main.account.beans.BonusCardAirlineBean

import io.reactivex.Single

interface AirlinesRepository {
    fun loadAirlinesBonusCards(): Single<List<BonusCardAirlineBean>>

    fun getAirlinesBonusCards(): Single<List<BonusCardAirlineBean>>
}
