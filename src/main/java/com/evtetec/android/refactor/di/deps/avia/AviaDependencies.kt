/*
 * Gives other code the flight search interactor. Here the concrete AviaSearchInteractor class is
 * exposed, not an interface.
 */
package com.evtetec.android.refactor.di.deps.avia

import com.evtetec.android.refactor.di.core.SingletonWithProvider
import com.evtetec.android.refactor.domain.search.avia.AviaSearchInteractor

interface AviaDependencies {

    fun provideAviaSearchInteractor(): AviaSearchInteractor

    companion object : SingletonWithProvider<AviaDependencies>()
}
