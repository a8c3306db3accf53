/*
 * Exposes the API service and the host selection interceptor; NetworkDependenciesComponent
 * implements it from RetrofitModule.
 */
package com.evtetec.android.refactor.di.deps.network

import com.evtetec.android.refactor.core.networking.AviaApiService
import com.evtetec.android.refactor.di.core.SingletonWithProvider
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor

interface NetworkDependencies {

    fun provideApi(): AviaApiService

    fun provideHostSelectionInterceptor(): HostSelectionInterceptor

    companion object : SingletonWithProvider<NetworkDependencies>()
}
