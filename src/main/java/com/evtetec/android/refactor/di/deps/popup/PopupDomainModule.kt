package com.evtetec.android.refactor.di.deps.popup

import com.evtetec.android.refactor.domain.popup.PopupInteractor
import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase

import dagger.Binds
import dagger.Module

@Module
interface PopupDomainModule {

    /**
     * PopupInteractorUseCase is satisfied by PopupInteractor, which Dagger constructs via
     * injection.
     */
    @Binds
    fun providePopupInteractorUseCase(popupInteractor: PopupInteractor): PopupInteractorUseCase
}
