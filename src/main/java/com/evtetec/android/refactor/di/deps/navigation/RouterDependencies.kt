/*
 * Contract for the navigation objects, the filter and profile routers and the navigator holder,
 * which RouterModule serves from one Cicerone.
 */
package com.evtetec.android.refactor.di.deps.navigation

import com.evtetec.android.refactor.core.navigation.FilterRouter
import com.evtetec.android.refactor.core.navigation.ProfileRouter
import com.evtetec.android.refactor.di.core.SingletonWithProvider
import com.github.terrakok.cicerone.NavigatorHolder

interface RouterDependencies {

    fun provideFilterRouter(): FilterRouter

    fun provideProfileRouter(): ProfileRouter

    fun provideNavigatorHolder(): NavigatorHolder

    companion object : SingletonWithProvider<RouterDependencies>()
}
