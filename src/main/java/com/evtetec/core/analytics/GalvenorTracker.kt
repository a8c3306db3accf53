/*
 * Contract for reporting an authentication event with user info and an Android Context.
 */
package com.evtetec.core.analytics

import android.content.Context

interface GalvenorTracker {
    fun galvenorEventAuth(userInfo: String, context: Context)
}
