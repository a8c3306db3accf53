/*
 * Fetches and activates remote config and returns three boolean flags by name inside Kotlin's
 * Result; a false fetch result or any thrown exception becomes a failure, unlike the variant that
 * returns an empty map.
 */
package com.evtetec.domain.interactor.main

import com.evtetec.domain.repository.FirebaseRemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class GetRemoteConfigFlagsUseCase(private val remoteConfigRepository: FirebaseRemoteConfigRepository) {
    suspend operator fun invoke(): Result<Map<String, Boolean>> {
        return try {
            val isFetched = remoteConfigRepository.fetchAndActivate()
            // This return leaves the try block directly, so the interval setting below is skipped
            // whenever the fetch reports false.
            if (!isFetched) return Result.failure(Exception("Failed to fetch remote config"))
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
            remoteConfigRepository.setConfigSettings(settings)
            Result.success(
                mapOf(
                    "christmas_time" to remoteConfigRepository.getBoolean("christmas_time"),
                    "hide_bottom_nav" to remoteConfigRepository.getBoolean("hide_bottom_nav"),
                    "enable_new_feature" to remoteConfigRepository.getBoolean("enable_new_feature")
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
