/*
 * Holds the main screen's UI flags, which onboarding to show, and one-off side effects for an
 * activity. On creation a single coroutine runs three steps in order: it increments the launch
 * count, checks push onboarding and fetches remote config, so the config result lands only after
 * onboarding has been decided. The activity observes uiState and onboardingState. After showing an
 * onboarding it must call the matching Shown method, which resets the state to None. Errors go
 * through a buffered channel so each one reaches a single collector once.
 */
package com.evtetec.presentation.viewModel.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.domain.interactor.main.CheckOnboardingStatusUseCase
import com.evtetec.domain.interactor.main.GetGateOnboardingUrlUseCase
import com.evtetec.domain.interactor.main.GetRemoteConfigFlagsUseCase
import com.evtetec.domain.interactor.main.IncrementLaunchCountUseCase
import com.evtetec.domain.interactor.main.UpdatePermissionStatusUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainActivityViewModel(
    private val checkOnboardingStatusUseCase: CheckOnboardingStatusUseCase,
    private val getGateOnboardingUrlUseCase: GetGateOnboardingUrlUseCase,
    private val incrementLaunchCountUseCase: IncrementLaunchCountUseCase,
    private val updatePermissionStatusUseCase: UpdatePermissionStatusUseCase,
    private val getRemoteConfigFlagsUseCase: GetRemoteConfigFlagsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(MainUiState())
    val uiState: StateFlow<MainUiState> = _uiState.asStateFlow()

    private val _onboardingState = MutableStateFlow<OnboardingState>(OnboardingState.None)
    val onboardingState = _onboardingState.asStateFlow()

    /**
     * With a buffer, send does not wait for a collector until the buffer fills. receiveAsFlow
     * hands each effect to one collector, and a late observer gets no replay as it would from a
     * StateFlow.
     */
    private val _sideEffect = Channel<MainSideEffect>(Channel.BUFFERED)
    val sideEffect = _sideEffect.receiveAsFlow()

    init {
        initializeApp()
    }

    private fun initializeApp() {
        viewModelScope.launch {
            incrementLaunchCountUseCase()
            checkOnboarding()
            fetchRemoteConfig()
        }
    }

    private suspend fun checkOnboarding() {
        // Only a true result changes the state; false leaves the current value as it is.
        if (checkOnboardingStatusUseCase()) {
            _onboardingState.value = OnboardingState.ShowPushOnboarding
        }
    }

    fun onOnboardingShown() {
        _onboardingState.value = OnboardingState.None
    }

    fun checkGateOnboarding(hasAuth: Boolean, isGateUser: Boolean) {
        // Both flags must be true, or nothing is launched and the state stays unchanged, so the
        // use case is only ever called with true.
        if (hasAuth && isGateUser) {
            viewModelScope.launch {
                val result = getGateOnboardingUrlUseCase(isGateUser)
                if (result.isSuccess) {
                    // A failure is ignored, and so is a success that holds null.
                    result.getOrNull()?.let { url ->
                        _onboardingState.value = OnboardingState.ShowGateOnboarding(url, "MAIN_AVIA")
                    }
                }
            }
        }
    }

    fun onGateOnboardingShown() {
        _onboardingState.value = OnboardingState.None
    }

    private suspend fun fetchRemoteConfig() {
        getRemoteConfigFlagsUseCase().onSuccess { flags ->
            _uiState.update { it.copy(
                isLoading = false,
                remoteConfigFlags = flags
            ) }
        }.onFailure { error ->
            _sideEffect.send(MainSideEffect.ShowError(error.message ?: "Config error"))
            // isLoading is cleared on failure too, after the error has been sent.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun onScreenVisible() {
    }

    fun onPermissionResult(isGranted: Boolean) {
        viewModelScope.launch {
            // The use case finishes before uiState shows the new permission value.
            updatePermissionStatusUseCase(isGranted)
            _uiState.update { it.copy(isPermissionGranted = isGranted) }
        }
    }

    fun onBottomNavVisibilityChanged(isVisible: Boolean) {
        _uiState.update { it.copy(isBottomNavVisible = isVisible) }
    }

    // Возвращает, видима ли сейчас нижняя навигация
    fun onBottomNavigationVisible(): Boolean = _uiState.value.isBottomNavVisible
}
