/*
 * Wraps a Firebase Remote Config instance behind the domain repository, applying a one-hour fetch
 * interval and in-app XML defaults when constructed. fetchAndActivate turns the Firebase Task
 * callback into a suspend call. getBoolean reads whichever values are currently active, which are
 * the XML defaults until a fetch has been activated.
 */
package com.evtetec.data.impl

import com.evtetec.core.R
import com.evtetec.domain.repository.FirebaseRemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FirebaseRemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig
) : FirebaseRemoteConfigRepository {

    init {
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                minimumFetchIntervalInSeconds = 3600 // 1 hour
            }
        )
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * Any failed fetch or activation resumes with false instead of throwing, so callers only learn
     * whether the task succeeded.
     */
    override suspend fun fetchAndActivate(): Boolean = suspendCancellableCoroutine { cont ->
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                cont.resume(task.isSuccessful)
            }
    }

    override suspend fun setConfigSettings(settings: FirebaseRemoteConfigSettings) {
        // Only starts the asynchronous update and returns without waiting for its Task to finish.
        remoteConfig.setConfigSettingsAsync(settings)
    }

    override fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)
}
