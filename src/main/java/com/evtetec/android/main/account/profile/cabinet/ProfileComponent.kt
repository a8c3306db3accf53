/*
 * Declares a Dagger component that takes PopupDependencies as its only dependency and fills the
 * injectable fields of a ProfileGraph.
 */
package com.evtetec.android.main.account.profile.cabinet

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.popup.PopupDependencies
import dagger.Component

@Component(
        dependencies = [PopupDependencies::class]
)
interface ProfileComponent {

    fun inject(graph: ProfileGraph)

    companion object : ComponentCompanion<ProfileComponent>() {

        // Builds the component with Dagger's generated builder and passes it the shared
        // PopupDependencies instance.
        override fun createComponent(): ProfileComponent =
                DaggerProfileComponent
                        .builder()
                        .popupDependencies(PopupDependencies.get())
                        .build()
    }
}
