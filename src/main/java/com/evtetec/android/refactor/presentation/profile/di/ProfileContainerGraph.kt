/*
 * Holds the profile container presenter, which the component from ProfileContainerComponent's
 * companion fills in when BaseGraph calls inject.
 */
package com.evtetec.android.refactor.presentation.profile.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.presentation.profile.ProfileContainerPresenter
import javax.inject.Inject

class ProfileContainerGraph : BaseGraph<ProfileContainerComponent>(ProfileContainerComponent) {

    @Inject
    lateinit var presenter: ProfileContainerPresenter

    override fun inject(component: ProfileContainerComponent) {
        component.inject(this)
    }
}
