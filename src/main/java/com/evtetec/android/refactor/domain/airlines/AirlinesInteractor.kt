/*
 * Thin domain layer over AirlinesRepository that implements both the load and the get bonus-card
 * use cases by forwarding each call unchanged.
 */
package com.evtetec.android.refactor.domain.airlines

import com.evtetec.android.main.account.beans.BonusCardAirlineBean
import com.evtetec.android.refactor.data.airlines.AirlinesRepository

import io.reactivex.Single

import javax.inject.Inject

class AirlinesInteractor @Inject constructor(private val airlinesRepository: AirlinesRepository) : LoadAirlinesBonusCardsUseCase, GetAirlinesBonusCardsUseCase {

    /**
     * Returns the repository's Single as is; no threading or error mapping is added here.
     */
    override fun loadAirlinesBonusCards(): Single<List<BonusCardAirlineBean>> {
        return airlinesRepository.loadAirlinesBonusCards()
    }

    override fun getAirlinesBonusCards(): Single<List<BonusCardAirlineBean>> {
        return airlinesRepository.getAirlinesBonusCards()
    }


}
