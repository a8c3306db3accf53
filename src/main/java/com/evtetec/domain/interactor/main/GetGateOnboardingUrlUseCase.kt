/*
 * Picks the onboarding URL for a gate user from one remote config flag; non-gate users get a null
 * URL at once, without any config read.
 */
package com.evtetec.domain.interactor.main

import com.evtetec.domain.repository.FirebaseRemoteConfigRepository
import com.evtetec.domain.repository.OnboardingRepository

class GetGateOnboardingUrlUseCase(
    private val repository: OnboardingRepository,
    private val configRepository: FirebaseRemoteConfigRepository
) {
    suspend operator fun invoke(isGateUser: Boolean): Result<String?> {
        return try {
            if (!isGateUser) {
                Result.success(null)
            } else {
                val isFeatureEnabled = configRepository.getBoolean("dev_features_onboarding_gate")
                val url = if (isFeatureEnabled) "your_gate_url" else null
                Result.success(url)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
