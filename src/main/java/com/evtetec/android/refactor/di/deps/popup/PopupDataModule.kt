/*
 * Dagger module that makes PopupRepositoryImpl the instance supplied wherever PopupRepository is
 * injected.
 */
package com.evtetec.android.refactor.di.deps.popup

import com.evtetec.android.refactor.data.popup.PopupRepository
import com.evtetec.android.refactor.data.popup.PopupRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
interface PopupDataModule {

    @Binds
    fun providePopupRepository(popupRepositoryImpl: PopupRepositoryImpl): PopupRepository
}
