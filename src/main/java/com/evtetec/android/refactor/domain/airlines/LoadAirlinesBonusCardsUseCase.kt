/*
 * Use-case contract for loading airline bonus cards, delivering the list once through a Single;
 * AirlinesInteractor implements it.
 */
package com.evtetec.android.refactor.domain.airlines

import com.evtetec.android.main.account.beans.BonusCardAirlineBean

import io.reactivex.Single

interface LoadAirlinesBonusCardsUseCase {

    fun loadAirlinesBonusCards(): Single<List<BonusCardAirlineBean>>
}
