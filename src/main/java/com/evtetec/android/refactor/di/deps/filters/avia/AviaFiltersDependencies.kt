/*
 * Declares the flight filter use cases that other code can get from the filters graph, one provide
 * method per use case. Screens reach filter data, routes, currency, price, sorting, airlines, fare
 * data, resetting, clearing and temporary filter loading through these interfaces.
 * AviaFiltersDomainModule binds every one of them to AviaFilterInteractor.
 */
package com.evtetec.android.refactor.di.deps.filters.avia

import com.evtetec.android.refactor.di.core.SingletonWithProvider
import com.evtetec.android.refactor.domain.filters.avia.AdditionalFeaturesUseCase
import com.evtetec.android.refactor.domain.filters.avia.AirlinesUseCase
import com.evtetec.android.refactor.domain.filters.avia.AirplaneChangeOptionUseCase
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase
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

interface AviaFiltersDependencies {

    fun provideAdditionalFeaturesUseCase(): AdditionalFeaturesUseCase

    fun provideAirlinesUseCase(): AirlinesUseCase

    fun provideAirplaneChangeOptionUseCase(): AirplaneChangeOptionUseCase

    fun provideClearFiltersUseCase(): ClearFiltersUseCase

    fun provideConvertToRoutesUseCase(): ConvertToRoutesUseCase

    fun provideFaresDataUseCase(): FaresDataUseCase

    /**
     * Dagger matches provision methods by return type, not by name, so this is served by the
     * AviaFilterDataUseCase binding.
     */
    fun provideGetAviaFilterDataUseCase(): AviaFilterDataUseCase

    fun provideGetCurrencyUseCase(): GetCurrencyUseCase

    fun provideGetRequestDirectionsUseCase(): GetRequestDirectionsUseCase

    fun provideGetRouteByIndexUseCase(): GetRouteByIndexUseCase

    fun provideInitBaseStateUseCase(): InitBaseStateUseCase

    fun provideIsAnyFilterAppliedUseCase(): IsAnyFilterAppliedUseCase

    /**
     * Unlike its neighbours, this method name has no UseCase suffix; the binding is still found by
     * its return type, LoadTempFiltersUseCase.
     */
    fun provideLoadTempFilters(): LoadTempFiltersUseCase

    fun provideResetFiltersUseCase(): ResetFiltersUseCase

    fun provideSortVariantUseCase(): SortVariantUseCase

    fun provideTicketPriceUseCase(): TicketPriceUseCase

    /**
     * The companion extends SingletonWithProvider, typed to this interface, in the same way as the
     * other dependency interfaces.
     */
    companion object : SingletonWithProvider<AviaFiltersDependencies>()
}
