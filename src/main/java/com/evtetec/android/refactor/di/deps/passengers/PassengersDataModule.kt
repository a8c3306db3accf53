/*
 * Dagger module that binds the PassengerRepository interface to PassengerRepositoryImpl, so
 * injecting the interface yields the implementation.
 */
package com.evtetec.android.refactor.di.deps.passengers

import com.evtetec.android.refactor.data.passenger.PassengerRepository
import com.evtetec.android.refactor.data.passenger.PassengerRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
interface PassengersDataModule {


    @Binds
    fun providePassengersRepository(passengerRepositoryImpl: PassengerRepositoryImpl): PassengerRepository

}
