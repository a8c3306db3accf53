/*
 * Sealed choice of which onboarding to show: gate page with its URL and screen name, push
 * onboarding, or none.
 */
package com.evtetec.presentation.viewModel.main

sealed class OnboardingState {
    data class ShowGateOnboarding(val gateUrl: String, val screenName: String) : OnboardingState()
    object ShowPushOnboarding : OnboardingState()
    object None : OnboardingState()
}
