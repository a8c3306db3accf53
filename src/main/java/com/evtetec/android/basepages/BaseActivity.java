/*
 * Common activity base that optionally follows sensor rotation and cancels requests of registered
 * VolleyFragment instances when the activity finishes. It reads intent extras under two policies:
 * the plain getters finish the activity when a key is missing and return 0 or null, while the
 * Unsafe variants only return that default. finish() routes through onFinishActivity, so each exit
 * through finish() cancels downloads first.
 */
package com.evtetec.android.basepages;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import com.evtetec.core.common.utils.PreferenceManager;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseActivity extends BaseEdgeToEdgeActivity {

    public static final String EXTRAS_CLEAR_TASK_MESSAGE = "extras_clear_task_message";

    /**
     * Fragments registered through addFragmentWithDownloading; being a HashSet, adding the same
     * fragment twice keeps one entry.
     */
    private Set<VolleyFragment> mFragmentsOnScreenWithDownloading = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the "dev_rotate" preference, defaulting to false; only when it is true does
        // orientation follow the sensor, otherwise the default orientation stays.
        if (PreferenceManager.INSTANCE.getBoolean("dev_rotate", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void onHomeButtonClick() {
        // A home-button click is handled exactly like back.
        onBackPressed();
    }

    @Override
    public void finish() {
        // Runs before super.finish() so pending requests are cancelled before the activity is
        // finished.
        onFinishActivity();
        super.finish();
    }

    protected void onFinishActivity() {
        for (VolleyFragment fragment : mFragmentsOnScreenWithDownloading) {
            // HashSet accepts null, so entries are checked before cancelling.
            if (fragment != null) {
                fragment.cancelAllRequests();
            }
        }
    }

    protected void addFragmentWithDownloading(VolleyFragment fragment) {
        mFragmentsOnScreenWithDownloading.add(fragment);
    }

    public boolean getBooleanExtra(String key, boolean defaultValue) {
        // The null check covers intents without extras, and containsKey covers an absent key, so
        // defaultValue is returned in either case.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(key)) {
            return getIntent().getExtras().getBoolean(key);
        } else {
            return defaultValue;
        }
    }

    public int getIntExtra(String key) {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(key)) {
            return getIntent().getExtras().getInt(key);
        } else {
            // finish() only asks the activity to close and execution continues, so the caller
            // still receives 0, which looks the same as a stored 0.
            finish();
            return 0;
        }
    }

    public int getIntExtraUnsafe(String key) {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(key)) {
            return getIntent().getExtras().getInt(key);
        } else {
            return 0;
        }
    }

    public String getStringExtra(String key) {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(key)) {
            return getIntent().getStringExtra(key);
        } else {
            // Same policy as getIntExtra: a missing key closes the activity and returns null.
            finish();
            return null;
        }
    }

    public String getStringExtraUnsafe(String key) {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(key)) {
            return getIntent().getStringExtra(key);
        } else {
            return null;
        }
    }

    public Serializable getSerializableExtra(String key) {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(key)) {
            return getIntent().getSerializableExtra(key);
        } else {
            finish();
            return null;
        }
    }

    public Serializable getSerializableExtraUnsafe(String key) {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(key)) {
            return getIntent().getSerializableExtra(key);
        } else {
            return null;
        }
    }

    public void showToastDebug(String message) {
    }
}
