/*
 * Fetches airline bonus cards from the API and saves them to the database. Separately, it reads
 * the saved cards back from the database. The two calls share no state except the database table.
 */
package com.evtetec.android.refactor.data.airlines

import com.evtetec.android.database.DatabaseFactory
import com.evtetec.android.main.account.beans.BonusCardAirlineBean
import com.evtetec.android.refactor.core.networking.AviaApiService

import io.reactivex.Single

import javax.inject.Inject

class AirlinesRepositoryImpl @Inject constructor(
    private val apiService: AviaApiService
) : AirlinesRepository {

    /**
     * The insert runs in doOnSuccess, before subscribers receive the list. If the insert throws,
     * the Single fails instead of emitting.
     */
    override fun loadAirlinesBonusCards(): Single<List<BonusCardAirlineBean>> {
        return apiService.loadAirlinesBonusCards()
            .doOnSuccess { list -> DatabaseFactory.INSTANCE.insert(list, BonusCardAirlineBean::class.java) }
    }

    /**
     * fromCallable defers the database read until subscription, so it runs on whatever scheduler
     * the caller subscribes on.
     */
    override fun getAirlinesBonusCards(): Single<List<BonusCardAirlineBean>> {
        return Single.fromCallable {
            DatabaseFactory.INSTANCE.getListWithOrder(
                "db_bonus_card_airline_name",
                true,
                BonusCardAirlineBean::class.java
            )
        }
    }
}
