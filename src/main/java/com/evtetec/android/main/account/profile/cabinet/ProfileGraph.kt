/*
 * Holds a popup use case that ProfileComponent fills through inject; the field is lateinit, so
 * reading it before injection throws.
 */
package com.evtetec.android.main.account.profile.cabinet

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase
import javax.inject.Inject

class ProfileGraph : BaseGraph<ProfileComponent>(ProfileComponent) {

    @Inject
    lateinit var popupInteractorUseCase: PopupInteractorUseCase

    override fun inject(component: ProfileComponent) {
        component.inject(this)
    }
}
