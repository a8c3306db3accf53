/*
 * Declares the passenger use cases that a component exposes to callers: adding, saving and
 * deleting passengers.
 */
package com.evtetec.android.refactor.di.deps.passengers

import com.evtetec.android.refactor.di.core.SingletonWithProvider
import com.evtetec.android.refactor.domain.passengers.AddNewPassengerUseCase
import com.evtetec.android.refactor.domain.passengers.DeletePassengerUseCase
import com.evtetec.android.refactor.domain.passengers.SavePassengerUseCase

interface PassengersDependencies {

    fun provideAddNewPassengerUseCase(): AddNewPassengerUseCase

    fun provideSavePassengerUseCase(): SavePassengerUseCase

    fun provideDeletePassengerUseCase(): DeletePassengerUseCase

    /**
     * The companion extends SingletonWithProvider for this interface, the same pattern by which
     * NetworkDependencies.get() is read when components are built.
     */
    companion object : SingletonWithProvider<PassengersDependencies>()
}
