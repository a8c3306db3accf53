/*
 * Puts Firebase Remote Config behind an interface. Applying settings and fetch-and-activate are
 * suspend calls, while reading a boolean flag by key is synchronous.
 */
package com.evtetec.domain.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

interface FirebaseRemoteConfigRepository {
    suspend fun fetchAndActivate(): Boolean
    suspend fun setConfigSettings(settings: FirebaseRemoteConfigSettings)
    fun getBoolean(key: String): Boolean
}
