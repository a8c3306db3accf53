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
    fun provideCookieStore(context: Context): DefaultCookieStore =
        // The store App.onCreate made for Volley and Koin, so the session cookie is shared.
        DefaultCookieStore.mInstance ?: DefaultCookieStore(context)
}
