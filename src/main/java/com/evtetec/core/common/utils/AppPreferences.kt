/*
 * Persists an app launch counter and a permission-denied flag in the injected SharedPreferences.
 * Reads return 0 and false while their keys are absent, so callers need no setup step first.
 */
package com.evtetec.core.common.utils

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Минимальная обёртка над SharedPreferences.
 *
 * Хранит два значения:
 * - количество запусков приложения
 * - флаг отказа от разрешения
 */
class AppPreferences(private val prefs: SharedPreferences) {

    fun incrementLaunchCount() {
        // Reads the stored count, which is 0 if absent, and writes back that value plus one, so
        // the first call stores 1.
        prefs.edit { putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1) }
    }

    fun getLaunchCount(): Int = prefs.getInt(KEY_LAUNCH_COUNT, 0)

    fun setPermissionDenied(denied: Boolean) {
        prefs.edit { putBoolean(KEY_PERMISSION_DENIED, denied) }
    }

    fun isPermissionDenied(): Boolean = prefs.getBoolean(KEY_PERMISSION_DENIED, false)

    companion object {
        private const val PREFS_NAME = "OnboardingPrefs"
        private const val KEY_LAUNCH_COUNT = "launch_count"
        private const val KEY_PERMISSION_DENIED = "permission_denied"
    }
}
