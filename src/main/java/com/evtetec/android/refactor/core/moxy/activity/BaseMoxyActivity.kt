/*
 * Base activity that can enable sensor rotation from a preference and offers helpers for reading
 * Intent extras. The plain getters finish the activity when the extras or key are missing. The
 * Unsafe variants instead return 0 or null and leave the activity running.
 */
package com.evtetec.android.refactor.core.moxy.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import com.evtetec.core.common.utils.PreferenceManager
import java.io.Serializable

const val EXTRAS_CLEAR_TASK_MESSAGE = "extras_clear_task_message"

abstract class BaseMoxyActivity : MoxyActvity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Orientation follows the sensor only when the dev_rotate preference is true; otherwise
        // the manifest or default orientation stays in effect.
        if (PreferenceManager.INSTANCE.getBoolean("dev_rotate", false)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    open fun onHomeButtonClick() = onBackPressed()

    /**
     * Returns defValue both when the Intent has no extras and when the key is absent.
     */
    fun getBooleanExtra(key: String, defValue: Boolean): Boolean {
        return intent.extras?.let {
            if (it.containsKey(key)) it.getBoolean(key)
            else defValue
        } ?: defValue
    }

    /**
     * A missing key finishes the activity but still returns 0, so callers get a value while the
     * activity closes.
     */
    fun getIntExtra(key: String): Int {
        return intent.extras?.let {
            if (it.containsKey(key)) it.getInt(key)
            else null
        } ?: run {
            finish()
            0
        }
    }

    fun getIntExtraUnsafe(key: String): Int {
        return intent.extras?.let {
            if (it.containsKey(key)) it.getInt(key)
            else null
        } ?: 0
    }

    /**
     * finish only requests closing and execution continues, so callers must handle the null
     * result.
     */
    fun getStringExtra(key: String): String? {
        val extras = intent.extras
        if (extras != null && intent.extras != null && extras.containsKey(key)) {
            return extras.getString(key)
        }
        finish()
        return null
    }

    fun getStringExtraUnsafe(key: String): String? {
        return intent.extras?.let {
            if (it.containsKey(key)) it.getString(key)
            else null
        } ?: null
    }

    fun getSerializableExtra(key: String): Serializable? {
        val extras = intent.extras
        if (extras != null && extras.containsKey(key)) {
            return extras.getSerializable(key)
        }
        finish()
        return null
    }

    fun getSerializableExtraUnsafe(key: String): Serializable? {
        return intent.extras?.let {
            if (it.containsKey(key)) it.getSerializable(key)
            else null
        } ?: null
    }

    fun showToastDebug(message: String) {
    }
}
