/*
 * Returns a registration ID kept in preferences; on first use it fills the ID from the device's
 * Android ID, so later calls reuse the stored value.
 */
package com.evtetec.android.analytic.exponea.manager

import android.content.Context
import android.provider.Settings

import com.evtetec.android.common.utils.PreferenceManager

class RegisteredManager(private val context: Context) {

    fun getRegisteredID(): String {
        var registeredID = PreferenceManager.INSTANCE.getString("key_preference_exponea_reg_id", "")
        if (registeredID.isEmpty()) {
            // A null Android ID becomes an empty string, which is stored and causes another lookup
            // on the next call.
            registeredID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            PreferenceManager.INSTANCE.put("key_preference_exponea_reg_id", registeredID)
        }
        return registeredID
    }
}
