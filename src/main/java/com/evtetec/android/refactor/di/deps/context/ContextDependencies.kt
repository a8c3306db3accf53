/*
 * Declares the single Context provider that ContextComponent implements. The companion extends
 * SingletonWithProvider, typed to this interface.
 */
package com.evtetec.android.refactor.di.deps.context

import android.content.Context
import com.evtetec.android.refactor.di.core.SingletonWithProvider

interface ContextDependencies {
    fun provideContext(): Context

    companion object : SingletonWithProvider<ContextDependencies>()
}
