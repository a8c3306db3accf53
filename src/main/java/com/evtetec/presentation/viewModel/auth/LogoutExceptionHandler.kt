/*
 * A coroutine context element under the CoroutineExceptionHandler key. It handles any uncaught
 * coroutine failure by setting the logout view model's state back to None, discarding the
 * exception.
 */
package com.evtetec.presentation.viewModel.auth

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LogoutExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: LogoutDialogViewModel)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._uiState.value = LogoutDialogUIModel.None
    }
}
