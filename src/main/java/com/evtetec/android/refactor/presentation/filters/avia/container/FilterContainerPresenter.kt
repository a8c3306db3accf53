/*
 * Links the container activity to Cicerone. init asks the filter router for the main filter
 * screen, and the navigator methods attach or detach the activity's navigator on the shared
 * holder, so router commands run only while one is set.
 */
package com.evtetec.android.refactor.presentation.filters.avia.container

import com.evtetec.android.refactor.core.BasePresenter
import com.evtetec.android.refactor.core.navigation.FilterRouter
import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import javax.inject.Inject

@InjectViewState
class FilterContainerPresenter @Inject constructor(
        private val navigatorHolder: NavigatorHolder,
        private val filterRouter: FilterRouter
) : BasePresenter<FilterContainerView>() {

    fun init() {
        filterRouter.openFilterMainScreen()
    }

    fun setNavigator(navigator: Navigator) {
        navigatorHolder.setNavigator(navigator)
    }

    fun removeNavigator() {
        navigatorHolder.removeNavigator()
    }
}
