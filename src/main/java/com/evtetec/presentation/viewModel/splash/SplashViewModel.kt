/*
 * Holds the splash screen's navigation decision in a StateFlow that starts at None and is set by
 * the outcome of one authorization call. authorize() runs the use case in an IO coroutine. Any
 * value its flow emits yields OpenMain, while an exception reaching the overridden handler yields
 * Logout.
 */
package com.evtetec.presentation.viewModel.splash

import com.evtetec.domain.interactor.auth.AuthorizedUseCase
import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.viewModel.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SplashViewModel(
    contextProvider: CoroutineContextProvider,
    private val authorizeUseCase: AuthorizedUseCase,
) :
    BaseViewModel(contextProvider) {

    /**
     * Stays None if the use case's flow completes without emitting anything.
     */
    private val _uiState = MutableStateFlow<SplashScreenUIModel>(SplashScreenUIModel.None)
    val uiState: StateFlow<SplashScreenUIModel> = _uiState.asStateFlow()

    // Any failure during authorization sends the user to logout.
    override val coroutineExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                _uiState.value = SplashScreenUIModel.Logout
            }
        }

    fun authorize() {
        launchCoroutineIO {
            // The emitted value is ignored, so whatever arrives opens the main screen. Repeated
            // emissions assign the same object, which StateFlow does not emit again.
            authorizeUseCase.invoke(Unit).collect {
                _uiState.value = SplashScreenUIModel.OpenMain
            }
        }
    }
}
