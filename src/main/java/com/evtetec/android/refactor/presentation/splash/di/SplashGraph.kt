/*
 * Holds the SplashPresenter injected by SplashComponent, whose companion is passed to BaseGraph;
 * inject delegates to the component to fill splashPresenter.
 */
package com.evtetec.android.refactor.presentation.splash.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.presentation.splash.SplashPresenter
import javax.inject.Inject

class SplashGraph : BaseGraph<SplashComponent>(SplashComponent) {
    @Inject lateinit var splashPresenter: SplashPresenter

    override fun inject(component: SplashComponent) = component.inject(this)
}
