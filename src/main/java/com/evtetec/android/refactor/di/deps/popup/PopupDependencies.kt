/*
 * Exposes the popup use case to consumers; the companion follows the same SingletonWithProvider
 * pattern as the other dependency interfaces.
 */
package com.evtetec.android.refactor.di.deps.popup

import com.evtetec.android.refactor.di.core.SingletonWithProvider
import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase

interface PopupDependencies {

    fun providePopupUseCase(): PopupInteractorUseCase

    companion object : SingletonWithProvider<PopupDependencies>()
}
