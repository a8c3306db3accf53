/*
 * Dagger component with no modules that fills PolicyHolderGraph's injected fields; its companion
 * overrides createComponent to build the generated implementation.
 */
package com.evtetec.android.refactor.presentation.notebook.policyholder.di

import com.evtetec.android.refactor.di.core.ComponentCompanion

import dagger.Component

@Component()
interface PolicyHolderComponent  {

    fun inject(graph: PolicyHolderGraph)

    companion object : ComponentCompanion<PolicyHolderComponent>() {

        override fun createComponent(): PolicyHolderComponent =
            DaggerPolicyHolderComponent.builder().build()
    }
}
