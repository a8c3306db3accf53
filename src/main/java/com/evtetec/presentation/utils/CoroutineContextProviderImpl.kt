/*
 * Implements the dispatcher provider by mapping each property straight to the matching
 * kotlinx.coroutines Dispatchers singleton.
 */
package com.evtetec.presentation.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CoroutineContextProviderImpl : CoroutineContextProvider {
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val default: CoroutineDispatcher = Dispatchers.Default
    /**
     * Dispatchers.Main needs a main-thread dispatcher module such as the Android one on the
     * classpath; without it, any use of this dispatcher fails.
     */
    override val main: CoroutineDispatcher = Dispatchers.Main
}
