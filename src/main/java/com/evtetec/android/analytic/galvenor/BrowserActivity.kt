package com.evtetec.android.analytic.galvenor

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import cloud.galvenor.mobile_sdk.Galvenor

import com.evtetec.android.basepages.BaseEdgeToEdgeActivity

class BrowserActivity : BaseEdgeToEdgeActivity() {

    /**
     * Galvenor is told about the intent in onCreate, onStart and onNewIntent.
     */
    override fun onStart() {
        super.onStart()
        Galvenor.onPushClicked(this, intent)
        Galvenor.onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Galvenor.onPushClicked(this, intent)
        Galvenor.onNewIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no URL_DATA extra, nothing is opened and the activity only closes.
        val url = intent.getStringExtra("URL_DATA")
        if (url != null) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        }
        // finish() only marks the activity as finishing, so the Galvenor calls below still run.
        finish()
        Galvenor.onPushClicked(this, intent)
        Galvenor.onNewIntent(intent)
    }
}
