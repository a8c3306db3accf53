/*
 * Keeps one process-wide id, created lazily through double-checked locking on a volatile field. On
 * init it reads a stored id from PreferenceManager. When none is stored, it takes the device's
 * Android ID from Settings.Secure and saves it, so later launches reuse the same value. getId
 * returns null until init has run.
 */
package com.evtetec.android.analytic.exponea.manager;

import android.content.Context;
import android.provider.Settings;

import com.evtetec.android.common.utils.PreferenceManager;

public class RegistredIdManager {

    private static volatile RegistredIdManager instance;
    private String id;

    private RegistredIdManager() {
    }

    public static RegistredIdManager getInstance() {
        if (instance == null) {
            synchronized (RegistredIdManager.class) {
                if (instance == null) {
                    instance = new RegistredIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * PreferenceManager must already be initialised, because getString reads its bound
     * SharedPreferences.
     */
    public void init(Context context) {
        id = PreferenceManager.INSTANCE.getString(PreferenceManager.KEY_PREFERENCE_EXPONEA_REG_ID, "");
        // An empty stored string counts as absent, so a saved empty id is replaced on the next
        // init.
        if (id.equals("")) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            PreferenceManager.INSTANCE.put(PreferenceManager.KEY_PREFERENCE_EXPONEA_REG_ID, id);
        }
    }

    public String getId() {
        return id;
    }
}
