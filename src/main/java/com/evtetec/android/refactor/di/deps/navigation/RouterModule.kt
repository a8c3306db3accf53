/*
 * Dagger module that serves the navigation objects from one Cicerone built around RouterImpl.
 */
package com.evtetec.android.refactor.di.deps.navigation

import com.evtetec.android.refactor.core.navigation.FilterRouter
import com.evtetec.android.refactor.core.navigation.ProfileRouter
import com.evtetec.android.refactor.core.navigation.RouterImpl
import com.evtetec.android.refactor.di.scope.ApplicationScope
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import dagger.Module
import dagger.Provides

/**
 * One Cicerone: the routers and the navigator holder work on the same command buffer.
 */
@Module
class RouterModule {

    /**
     * Both router providers return this same router object, so FilterRouter and ProfileRouter are
     * one instance seen through two types.
     */
    private val cicerone = Cicerone.create(RouterImpl())

    @Provides
    @ApplicationScope
    fun provideFilterRouter(): FilterRouter = cicerone.router

    @Provides
    @ApplicationScope
    fun provideProfileRouter(): ProfileRouter = cicerone.router

    @Provides
    @ApplicationScope
    fun provideNavigatorHolder(): NavigatorHolder = cicerone.getNavigatorHolder()
}
