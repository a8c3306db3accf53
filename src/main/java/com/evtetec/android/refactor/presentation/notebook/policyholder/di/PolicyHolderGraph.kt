/*
 * Holds the policy holder presenter that PolicyHolderComponent injects. inject passes this graph
 * to the component, and the lateinit presenter throws if read before that has happened.
 */
package com.evtetec.android.refactor.presentation.notebook.policyholder.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.presentation.notebook.policyholder.PolicyHolderPresenter

import javax.inject.Inject

class PolicyHolderGraph: BaseGraph<PolicyHolderComponent>(PolicyHolderComponent) {

    @Inject
    lateinit var policyHolderPresenter: PolicyHolderPresenter

    override fun inject(component: PolicyHolderComponent) {
        component.inject(this)
    }
}
