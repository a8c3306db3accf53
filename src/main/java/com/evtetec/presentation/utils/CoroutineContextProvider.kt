/*
 * Lets code receive its IO, default and main dispatchers through injection instead of using
 * Dispatchers directly.
 */
package com.evtetec.presentation.utils

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutineContextProvider {
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val main: CoroutineDispatcher
}
