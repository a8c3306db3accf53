/*
 * Keeps the launch count and the permission-denied flag in SharedPreferences. It exposes a
 * StateFlow saying whether onboarding should show.
 */
package com.evtetec.data.source.main

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class OnboardingLocalDataSource(
    private val prefs: SharedPreferences
) {
    companion object {
        private const val KEY_LAUNCH_COUNT = "launch_count"
        private const val KEY_PERMISSION_DENIED = "permission_denied"
    }

    /**
     * Seeded from prefs when the object is built. After that only incrementLaunchCount updates it,
     * so edits to the prefs made elsewhere are not emitted.
     */
    private val _onboardingStatus = MutableStateFlow(shouldShowOnboarding())

    val launchCount: Int
        get() = prefs.getInt(KEY_LAUNCH_COUNT, 0)

    var isPermissionDenied: Boolean
        get() = prefs.getBoolean(KEY_PERMISSION_DENIED, false)
        set(value) {
            prefs.edit().putBoolean(KEY_PERMISSION_DENIED, value).apply()
        }

    fun observeOnboardingStatus(): Flow<Boolean> = _onboardingStatus

    /**
     * The apply() write updates the in-memory prefs at once, so shouldShowOnboarding reads the new
     * count. Example: a stored count of 1 becomes 2, and the flow emits false.
     */
    fun incrementLaunchCount() {
        val newCount = launchCount + 1
        prefs.edit()
            .putInt(KEY_LAUNCH_COUNT, newCount)
            .apply()
        _onboardingStatus.value = shouldShowOnboarding()
    }

    /**
     * True only for counts 0 and 1, which means the first two recorded launches.
     */
    private fun shouldShowOnboarding(): Boolean {
        return launchCount < 2
    }
}
