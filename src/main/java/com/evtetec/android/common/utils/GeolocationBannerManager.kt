/*
 * Stores, in a private SharedPreferences file, the state that decides whether a
 * location-permission banner appears: a close counter, a permanent-hide flag, a last permission
 * flag and a once-denied flag. Each close should go through incrementCloseCount, which sets the
 * permanent-hide flag once the count reaches two. shouldShowBanner then reads that flag together
 * with the caller's current permission. Writes use apply, so they are saved in the background
 * while later reads already see the new values.
 */
package com.evtetec.android.common.utils

import android.content.Context
import android.content.SharedPreferences

class GeolocationBannerManager(context: Context) {
    
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "geolocation_banner_prefs", 
        Context.MODE_PRIVATE
    )
    
    companion object {
        private const val KEY_BANNER_CLOSE_COUNT = "banner_close_count"
        private const val KEY_BANNER_PERMANENTLY_HIDDEN = "banner_permanently_hidden"
        private const val KEY_LAST_PERMISSION_CHECK = "last_permission_check"
        private const val KEY_USER_DENIED_ONCE = "user_denied_once"
    }
    
    var isPermanentlyHidden: Boolean
        get() = prefs.getBoolean(KEY_BANNER_PERMANENTLY_HIDDEN, false)
        set(value) = prefs.edit().putBoolean(KEY_BANNER_PERMANENTLY_HIDDEN, value).apply()
    
    var lastPermissionState: Boolean
        get() = prefs.getBoolean(KEY_LAST_PERMISSION_CHECK, false)
        set(value) = prefs.edit().putBoolean(KEY_LAST_PERMISSION_CHECK, value).apply()
    
    /**
     * Увеличивает счетчик закрытий баннера
     * @return true если после этого баннер стал постоянно скрытым
     */
    fun incrementCloseCount(): Boolean {
        val currentCount = prefs.getInt(KEY_BANNER_CLOSE_COUNT, 0)
        val newCount = currentCount + 1
        
        prefs.edit().putInt(KEY_BANNER_CLOSE_COUNT, newCount).apply()
        
        // Worked example: the first close stores 1 and returns false; the second stores 2, hides
        // the banner and returns true; every later close also returns true.
        if (newCount >= 2) {
            isPermanentlyHidden = true
            return true
        }
        
        return false
    }

    fun setUserDeniedOnce(denied: Boolean) {
        prefs.edit().putBoolean(KEY_USER_DENIED_ONCE, denied).apply()
    }
    
    fun hasUserDeniedOnce(): Boolean {
        return prefs.getBoolean(KEY_USER_DENIED_ONCE, false)
    }
    
    /**
     * Определяет, нужно ли показывать баннер
     */
    fun shouldShowBanner(hasCurrentPermission: Boolean): Boolean {
        // A granted permission hides the banner whatever the stored flags say.
        if (hasCurrentPermission) {
            return false
        }
        
        return !isPermanentlyHidden
    }
    
    /**
     * Сбрасывает состояние отказа и счетчик закрытий баннера
     */
    fun resetDenialState() {
        // Leaves isPermanentlyHidden as it is, so a banner already hidden stays hidden; only reset
        // clears that flag.
        prefs.edit()
            .putBoolean(KEY_USER_DENIED_ONCE, false)
            .putInt(KEY_BANNER_CLOSE_COUNT, 0)
            .apply()
    }

    fun reset() {
        // Removing the keys makes every getter fall back to its default of false or 0.
        prefs.edit()
            .remove(KEY_BANNER_CLOSE_COUNT)
            .remove(KEY_BANNER_PERMANENTLY_HIDDEN)
            .remove(KEY_LAST_PERMISSION_CHECK)
            .remove(KEY_USER_DENIED_ONCE)
            .apply()
    }
}
