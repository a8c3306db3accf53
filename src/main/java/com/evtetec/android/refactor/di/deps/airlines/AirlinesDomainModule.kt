/*
 * Binds both airline bonus card use case interfaces to AirlinesInteractor. Dagger only accepts a
 * @Binds method when its parameter type is assignable to its return type, so AirlinesInteractor
 * must implement both interfaces.
 */
package com.evtetec.android.refactor.di.deps.airlines

import com.evtetec.android.refactor.domain.airlines.AirlinesInteractor
import com.evtetec.android.refactor.domain.airlines.GetAirlinesBonusCardsUseCase
import com.evtetec.android.refactor.domain.airlines.LoadAirlinesBonusCardsUseCase
import dagger.Binds
import dagger.Module

@Module
interface AirlinesDomainModule {

    @Binds
    fun provideGetBonusAirlinesUseCase(airlinesInteractor: AirlinesInteractor): GetAirlinesBonusCardsUseCase

    @Binds
    fun provideLoadBonusAirlinesUseCase(airlinesInteractor: AirlinesInteractor): LoadAirlinesBonusCardsUseCase
}
