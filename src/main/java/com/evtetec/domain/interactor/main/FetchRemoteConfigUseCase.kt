/*
 * Fetches and activates remote config, then reads three boolean flags into a map keyed by flag
 * name; a failed fetch yields an empty map rather than an error.
 */
package com.evtetec.domain.interactor.main

import com.evtetec.domain.repository.FirebaseRemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FetchRemoteConfigUseCase(private val remoteConfigRepository: FirebaseRemoteConfigRepository) {
    suspend operator fun invoke(params: Unit): Map<String, Boolean> {
        val isFetched = remoteConfigRepository.fetchAndActivate()
        if (!isFetched) return emptyMap()
        // The one-hour minimum fetch interval is set only after a successful fetch, so it cannot
        // affect the fetch already made above.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfigRepository.setConfigSettings(settings)
        return mapOf(
            "christmas_time" to remoteConfigRepository.getBoolean("christmas_time"),
            "hide_bottom_nav" to remoteConfigRepository.getBoolean("hide_bottom_nav"),
            "enable_new_feature" to remoteConfigRepository.getBoolean("enable_new_feature"),
        )
    }
}
