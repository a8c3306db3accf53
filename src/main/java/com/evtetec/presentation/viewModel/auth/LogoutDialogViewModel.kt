/*
 * Drives the logout dialog. logout() sets Loading, then collects the use case flow on an IO
 * coroutine. There, LogoutCollector sets Success for each emission, and LogoutExceptionHandler
 * resets the state to None on failure.
 */
package com.evtetec.presentation.viewModel.auth

import com.evtetec.domain.interactor.auth.LogoutUseCase
import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.viewModel.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LogoutDialogViewModel(
    contextProvider: CoroutineContextProvider,
    private val logoutUseCase: LogoutUseCase
): BaseViewModel(contextProvider) {
    // Shared with LogoutCollector and LogoutExceptionHandler
    internal val _uiState = MutableStateFlow<LogoutDialogUIModel>(LogoutDialogUIModel.None)
    val uiState = _uiState.asStateFlow()

    /**
     * The CoroutineExceptionHandler companion is passed as the key, so this element takes the
     * standard handler slot in any coroutine context it joins.
     */
    private val logoutCoroutineExceptionHandler =
        LogoutExceptionHandler(CoroutineExceptionHandler, this)
    override val coroutineExceptionHandler: CoroutineExceptionHandler
        get() = logoutCoroutineExceptionHandler

    fun logout() {
        _uiState.value = LogoutDialogUIModel.Loading
        launchCoroutineIO {
            logoutUseCase.invoke(Unit).collect(LogoutCollector(this@LogoutDialogViewModel))
        }
    }
}
