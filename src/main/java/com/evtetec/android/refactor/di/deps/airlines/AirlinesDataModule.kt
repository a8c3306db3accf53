/*
 * Makes Dagger hand out AirlinesRepositoryImpl wherever a component that includes this module is
 * asked for an AirlinesRepository.
 */
package com.evtetec.android.refactor.di.deps.airlines

import com.evtetec.android.refactor.data.airlines.AirlinesRepository
import com.evtetec.android.refactor.data.airlines.AirlinesRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
internal interface AirlinesDataModule {

    @Binds
    fun provideAirlinesRepository(airlinesRepositoryImpl: AirlinesRepositoryImpl): AirlinesRepository
}
