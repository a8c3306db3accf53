/*
 * Dagger module that hands out the Context it was built with.
 */
package com.evtetec.android.refactor.di.deps.context

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class ContextModule(private val context: Context) {

    @Provides
    fun provideContext(): Context = context
}
