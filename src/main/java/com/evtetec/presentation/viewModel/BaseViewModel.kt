package com.evtetec.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.presentation.utils.CoroutineContextProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the presentation view models: coroutines run in viewModelScope on the io dispatcher.
 */
abstract class BaseViewModel(private val contextProvider: CoroutineContextProvider) : ViewModel() {

    /**
     * Handler of the coroutines started by launchCoroutineIO.
     */
    protected abstract val coroutineExceptionHandler: CoroutineExceptionHandler

    protected fun launchCoroutineIO(block: suspend CoroutineScope.() -> Unit): Job =
        launchCoroutineIOWithHandler(coroutineExceptionHandler, block)

    protected fun launchCoroutineIOWithHandler(
        handler: CoroutineExceptionHandler,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(contextProvider.io + handler, block = block)
}
