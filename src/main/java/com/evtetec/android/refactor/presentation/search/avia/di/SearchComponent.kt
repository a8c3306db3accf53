/*
 * Dagger component for the avia search screen: it takes its bindings from AviaDependencies and
 * PopupDependencies and injects them into a SearchGraph. The companion builds the component,
 * fetching each dependency set through its get() call.
 */
package com.evtetec.android.refactor.presentation.search.avia.di

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.avia.AviaDependencies
import com.evtetec.android.refactor.di.deps.popup.PopupDependencies
import dagger.Component

@Component(
    dependencies = [
        AviaDependencies::class,
        PopupDependencies::class]
)
interface SearchComponent {
    fun inject(searchGraph: SearchGraph)

    companion object : ComponentCompanion<SearchComponent>() {
        override fun createComponent(): SearchComponent {
            return DaggerSearchComponent.builder()
                .aviaDependencies(AviaDependencies.get())
                .popupDependencies(PopupDependencies.get())
                .build()
        }
    }
}
