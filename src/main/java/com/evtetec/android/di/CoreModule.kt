/*
 * Koin module providing one shared TimeProvider, backed by DefaultTimeProvider.
 */
package com.evtetec.android.di

import com.evtetec.core.utils.DefaultTimeProvider
import com.evtetec.core.utils.TimeProvider
import org.koin.core.module.Module
import org.koin.dsl.module

val coreModule: Module = module {

    single<TimeProvider> { DefaultTimeProvider() }

}
