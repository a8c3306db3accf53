package com.evtetec.android.refactor.di.deps.network

import android.content.Context
import com.evtetec.android.refactor.di.scope.ApplicationScope
import com.evtetec.remote.utils.DefaultCookieStore
import dagger.Module
import dagger.Provides

@Module
class CookieStoreModule {

    @Provides
    @ApplicationScope
    fun provideCookieStore(context: Context): DefaultCookieStore = DefaultCookieStore(context)
}
