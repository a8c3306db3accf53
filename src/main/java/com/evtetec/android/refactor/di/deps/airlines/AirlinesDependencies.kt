/*
 * Lists what the airlines graph offers to other code: one use case that gets airline bonus cards
 * and one that loads them. Callers use these two provide methods on an AirlinesDependencies
 * instance and never see the classes behind them. The companion extends SingletonWithProvider,
 * typed to this interface.
 */
package com.evtetec.android.refactor.di.deps.airlines

import com.evtetec.android.refactor.di.core.SingletonWithProvider
import com.evtetec.android.refactor.domain.airlines.GetAirlinesBonusCardsUseCase
import com.evtetec.android.refactor.domain.airlines.LoadAirlinesBonusCardsUseCase

interface AirlinesDependencies {

    fun provideGetBonusAirlinesUseCase(): GetAirlinesBonusCardsUseCase

    fun provideLoadBonusAirlinesUseCase(): LoadAirlinesBonusCardsUseCase

    companion object : SingletonWithProvider<AirlinesDependencies>()
}
