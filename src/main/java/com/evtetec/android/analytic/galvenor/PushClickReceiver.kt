/*
 * Handles the broadcast that a notification tap sends below Android S for browser and Play Store
 * pushes. onReceive reads the push key and URL_DATA, launches a view intent for that URL, then
 * passes the received broadcast to registerPushClick for reporting.
 */
package com.evtetec.android.analytic.galvenor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import cloud.galvenor.mobile_sdk.Galvenor
import com.evtetec.android.common.utils.SessionManager

/**
 * Opens the pushed URL with ACTION_VIEW, then reports the click to Galvenor and, for some URLs, to
 * analytics.
 */
class PushClickReceiver : BroadcastReceiver() {

    private val EXTRA_UNIQ_PUSH_KEY = "uniq_push_key"

    override fun onReceive(context: Context, intent: Intent?) {
        // The intent must be non-null; the key is copied onto the view intent so the opened screen
        // gets it too.
        val uniqPushKey = intent!!.getStringExtra(EXTRA_UNIQ_PUSH_KEY)
        val redirectUrl = intent.getStringExtra("URL_DATA")

        val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)).apply {
            putExtra(EXTRA_UNIQ_PUSH_KEY, uniqPushKey)
            // NEW_TASK is needed because startActivity is called from a receiver context, not an
            // activity.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }

        context.startActivity(openIntent)
        // Reports the original broadcast, so Galvenor and the checks below see its extras, not
        // those of the view intent.
        registerPushClick(context, intent)
    }

    private fun registerPushClick(context: Context, intent: Intent) {
        Galvenor.onPushClicked(context, intent)

        val stringExtra = intent.getStringExtra("URL_DATA")

        if (stringExtra != null) {
            // Only flight-results and make-order URLs send an analytics event. Other URLs are only
            // reported to Galvenor.
            when {
                // Tested first, so a URL containing both paths logs only the search-results event.
                stringExtra.contains("/avia/offers/") -> {
                    val map: HashMap<String, Any> = LinkedHashMap()
                    map["referer"] = stringExtra
                    map["eventType"] = "openScreen"
                    map["screenName"] = "StartApp"
                    SessionManager.sendAppMetricaAnalytics("Открытие диплинка. Авиа. Результаты поиска", map)
                }
                stringExtra.contains("/avia/makeorder") -> {
                    val map: HashMap<String, Any> = LinkedHashMap()
                    map["referer"] = stringExtra
                    map["eventType"] = "openScreen"
                    map["screenName"] = "StartApp"
                    SessionManager.sendAppMetricaAnalytics("Открытие диплинка. Авиа. Оформление заказа", map)
                }
            }
        }
    }
}
