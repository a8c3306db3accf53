/*
 * Binds each of the sixteen flight filter use case interfaces to AviaFilterInteractor. For each
 * @Binds method Dagger checks that the parameter type can be assigned to the return type, so
 * AviaFilterInteractor must implement every one of these interfaces. Each binding here matches one
 * provide method in AviaFiltersDependencies by type. Dagger has to build AviaFilterInteractor
 * itself, since no module here provides it; within this graph that means an @Inject constructor,
 * which can use the AviaFiltersRepository binding from AviaFiltersDataModule.
 */
package com.evtetec.android.refactor.di.deps.filters.avia

import com.evtetec.android.refactor.domain.filters.avia.AdditionalFeaturesUseCase
import com.evtetec.android.refactor.domain.filters.avia.AirlinesUseCase
import com.evtetec.android.refactor.domain.filters.avia.AirplaneChangeOptionUseCase
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterInteractor
import com.evtetec.android.refactor.domain.filters.avia.ClearFiltersUseCase
import com.evtetec.android.refactor.domain.filters.avia.ConvertToRoutesUseCase
import com.evtetec.android.refactor.domain.filters.avia.FaresDataUseCase
import com.evtetec.android.refactor.domain.filters.avia.GetCurrencyUseCase
import com.evtetec.android.refactor.domain.filters.avia.GetRequestDirectionsUseCase
import com.evtetec.android.refactor.domain.filters.avia.GetRouteByIndexUseCase
import com.evtetec.android.refactor.domain.filters.avia.InitBaseStateUseCase
import com.evtetec.android.refactor.domain.filters.avia.IsAnyFilterAppliedUseCase
import com.evtetec.android.refactor.domain.filters.avia.LoadTempFiltersUseCase
import com.evtetec.android.refactor.domain.filters.avia.ResetFiltersUseCase
import com.evtetec.android.refactor.domain.filters.avia.SortVariantUseCase
import com.evtetec.android.refactor.domain.filters.avia.TicketPriceUseCase
import dagger.Binds
import dagger.Module

@Module
interface AviaFiltersDomainModule {

    /**
     * The method name says Get but the bound type is AviaFilterDataUseCase; Dagger only uses the
     * types.
     */
    @Binds
    fun provideGetAviaFilterDataUseCase(aviaFilterInteractor: AviaFilterInteractor): AviaFilterDataUseCase

    @Binds
    fun provideAdditionalFeaturesUseCase(aviaFilterInteractor: AviaFilterInteractor): AdditionalFeaturesUseCase

    @Binds
    fun provideAirplaneChangeOptionUseCase(aviaFilterInteractor: AviaFilterInteractor): AirplaneChangeOptionUseCase

    @Binds
    fun provideTicketPriceUseCase(aviaFilterInteractor: AviaFilterInteractor): TicketPriceUseCase

    /**
     * Like every entry below, this adds no logic: requests for the interface are routed to
     * AviaFilterInteractor.
     */
    @Binds
    fun provideGetRouteByIndexUseCase(aviaFilterInteractor: AviaFilterInteractor): GetRouteByIndexUseCase

    @Binds
    fun provideConvertToRoutesUseCase(aviaFilterInteractor: AviaFilterInteractor): ConvertToRoutesUseCase

    @Binds
    fun provideGetRequestDirectionsUseCase(aviaFilterInteractor: AviaFilterInteractor): GetRequestDirectionsUseCase

    @Binds
    fun provideIsAnyFilterAppliedUseCase(aviaFilterInteractor: AviaFilterInteractor): IsAnyFilterAppliedUseCase

    @Binds
    fun provideGetCurrencyUseCase(aviaFilterInteractor: AviaFilterInteractor): GetCurrencyUseCase

    @Binds
    fun provideResetFiltersUseCase(aviaFilterInteractor: AviaFilterInteractor): ResetFiltersUseCase

    @Binds
    fun provideInitBaseStateUseCase(aviaFilterInteractor: AviaFilterInteractor): InitBaseStateUseCase

    @Binds
    fun provideFaresDataUseCase(aviaFilterInteractor: AviaFilterInteractor): FaresDataUseCase

    /**
     * Named without the UseCase suffix to match the provision method in AviaFiltersDependencies;
     * renaming either one alone still compiles, because Dagger matches by type.
     */
    @Binds
    fun provideLoadTempFilters(aviaFilterInteractor: AviaFilterInteractor): LoadTempFiltersUseCase

    @Binds
    fun provideSortVariantUseCase(aviaFilterInteractor: AviaFilterInteractor): SortVariantUseCase

    @Binds
    fun provideClearFiltersUseCase(aviaFilterInteractor: AviaFilterInteractor): ClearFiltersUseCase

    /**
     * Adding a new filter use case takes a new binding here and a matching provide method in
     * AviaFiltersDependencies, or the use case stays unreachable from outside the graph.
     */
    @Binds
    fun provideAirlinesUseCase(aviaFilterInteractor: AviaFilterInteractor): AirlinesUseCase
}
