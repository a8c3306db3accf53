/*
 * Holds the welcome presenter, which the component sets by field injection; the component
 * companion is handed to BaseGraph.
 */
package com.evtetec.android.refactor.presentation.regula.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.presentation.regula.RegulaWelcomePresenter
import javax.inject.Inject

class RegulaWelcomeGraph : BaseGraph<RegulaWelcomeComponent>(RegulaWelcomeComponent) {

    /**
     * Reading this before inject has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var regulaWelcomePresenter: RegulaWelcomePresenter

    override fun inject(component: RegulaWelcomeComponent) {
        component.inject(this)
    }
}
