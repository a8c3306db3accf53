/*
 * Makes Dagger supply AviaFiltersRepositoryImpl wherever AviaFiltersRepository is injected in the
 * flight filters graph. The module is internal.
 */
package com.evtetec.android.refactor.di.deps.filters.avia

import com.evtetec.android.refactor.data.filters.avia.AviaFiltersRepository
import com.evtetec.android.refactor.data.filters.avia.AviaFiltersRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
internal interface AviaFiltersDataModule {

    @Binds
    fun provideAviaFiltersRepository(aviaFiltersRepositoryImpl: AviaFiltersRepositoryImpl): AviaFiltersRepository
}
