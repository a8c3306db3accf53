/*
 * Dagger module that routes the three passenger use-case interfaces to a single
 * PassengerInteractor type, which must therefore implement all of them.
 */
package com.evtetec.android.refactor.di.deps.passengers

import com.evtetec.android.refactor.domain.passengers.AddNewPassengerUseCase
import com.evtetec.android.refactor.domain.passengers.DeletePassengerUseCase
import com.evtetec.android.refactor.domain.passengers.PassengerInteractor
import com.evtetec.android.refactor.domain.passengers.SavePassengerUseCase

import dagger.Binds
import dagger.Module

@Module
interface PassengersDomainModule {


    /**
     * These bindings carry no scope, so whether the three use cases share one interactor instance
     * depends on PassengerInteractor's own scope annotation.
     */
    @Binds
    fun provideAddNewPassengerUseCase(passengerInteractor: PassengerInteractor): AddNewPassengerUseCase

    @Binds
    fun provideSavePassengerUseCase(passengerInteractor: PassengerInteractor): SavePassengerUseCase

    @Binds
    fun provideDeletePassengerUseCase(passengerInteractor: PassengerInteractor): DeletePassengerUseCase
}
