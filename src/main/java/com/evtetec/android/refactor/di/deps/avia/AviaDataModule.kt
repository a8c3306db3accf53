/*
 * Makes Dagger supply AviaSearchRepositoryImpl wherever AviaSearchRepository is requested inside
 * the avia search graph.
 */
package com.evtetec.android.refactor.di.deps.avia

import com.evtetec.android.refactor.data.search.avia.AviaSearchRepository
import com.evtetec.android.refactor.data.search.avia.AviaSearchRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
internal interface AviaDataModule {

    @Binds
    fun provideAviaSearchRepository(aviaSearchRepository: AviaSearchRepositoryImpl): AviaSearchRepository
}
