/*
 * Decides whether onboarding should show by reading the stored launch count, returning true only
 * on the first or second launch.
 */
package com.evtetec.domain.interactor.main

import com.evtetec.domain.repository.OnboardingRepository

class CheckOnboardingStatusUseCase(private val repository: OnboardingRepository) {
    suspend operator fun invoke(): Boolean {
        val launchCount = repository.getLaunchCount()
        return launchCount == 1 || launchCount == 2
    }
}
