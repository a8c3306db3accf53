/*
 * Asks the repository to increment the stored launch count, which the onboarding status check
 * later reads.
 */
package com.evtetec.domain.interactor.main

import com.evtetec.domain.repository.OnboardingRepository

class IncrementLaunchCountUseCase(private val repository: OnboardingRepository) {
    suspend operator fun invoke() {
        repository.incrementLaunchCount()
    }
}
