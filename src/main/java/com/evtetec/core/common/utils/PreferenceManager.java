/*
 * Holds one app-wide handle to an Android SharedPreferences file and reads and writes typed values
 * in it by key, with the key names kept as constants here. The enum's single constant makes the
 * handle shared by all callers. init must run before any put, get, remove or contains, and a later
 * init points every caller at the named file instead. Writes go through apply, so in-memory values
 * change at once and the disk write follows in the background.
 */
package com.evtetec.core.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public enum PreferenceManager {
    INSTANCE;

    /**
     * Key names are the stored identifiers, so changing a constant's string orphans data already
     * saved under the old one.
     */
    public static final String KEY_PREFERENCE_IS_AUTHORIZED = "key_preference_is_authorized";
    public static final String KEY_PREFERENCE_USER_NAME = "key_preference_user_name";
    public static final String KEY_PREFERENCE_PASSWORD = "key_preference_password";
    public static final String KEY_PREFERENCE_SESSION_ID = "key_preference_session_id";
    public static final String KEY_PREFERENCE_REGULA_AVALIABLE = "key_preference_regula_avaliable";
    public static final String KEY_PREFERENCE_REGULA_SHOW_WELCOME_SCREEN = "key_preference_regula_show_welcome_screen";
    public static final String KEY_PREFERENCE_LAST_UPDATE_ORDERS = "key_preference_last_update_orders";
    public static final String KEY_PREFERENCE_TIP_EDIT_PASSENGERS = "key_preference_tip_edit_passengers";
    public static final String KEY_PREFERENCE_TIP_EDIT_CREDIT_CARD = "key_preference_tip_edit_credit_card";
    public static final String KEY_PREFERENCE_FULL_NAME = "key_preference_full_name";
    public static final String KEY_PREFERENCE_EMAIL = "key_preference_email";
    @Deprecated
    public static final String KEY_PREFERENCE_IS_NEED_UPDATE_MENU = "key_preference_is_need_update_menu";
    public static final String KEY_PREFERENCE_LAST_APP_VERSION = "key_preference_last_app_version";
    public static final String KEY_PREFERENCE_EXPONEA_REG_ID = "key_preference_exponea_reg_id";
    public static final String KEY_PREFERENCE_TIP_TEXT_GPAY = "key_preference_tip_text_google_pay";
    public static final String KEY_BONUS_POINTS = "key_bonus_points";
    public static final String KEY_COUNT_BONUS_POINTS = "key_count_bonus_points";
    public static final String KEY_BONUS_BORDER_1 = "key_bonus_border_1";
    public static final String KEY_BONUS_BORDER_2 = "key_bonus_border_2";
    public static final String KEY_BONUS_BORDER_3 = "key_bonus_border_3";
    public static final String KEY_BONUS_LEVEL = "KEY_BONUS_LEVEL";
    public static final String KEY_COUNT_CHATS = "key_count_chats";
    public static final String KEY_DATE_CREATE_ACCOUNT = "key_date_create_account";
    public static final String KEY_LAST_UPDATE_PROMO_CITIES_UNIX = "key_last_update_promo_cities_unix";
    public static final String KEY_PREFERENCE_DEV_HOST = "key_preference_regula_dev_host";
    public static final String KEY_GOOGLE_PAY_GETAWAY_TEST = "key_google_pay_getaway_test";
    public static final String KEY_GOOGLE_PAY_GETAWAY_MERCHANT_ID_PROD = "key_google_pay_getaway_merchant_id_prod";
    public static final String KEY_GOOGLE_PAY_GETAWAY_MERCAHNT_ID_TEST = "key_google_pay_getaway_merchant_id_test";
    public static final String KEY_GOOGLE_PAY_GETAWAY_PROD = "key_google_pay_getaway_prod";
    public static final String KEY_USER_PROFILE_ID = "key_user_profile_id";
    public static final String KEY_USER_PROFILE_GATE_AUTH_URL = "key_user_profile_gate_auth_url";
    public static final String KEY_USER_PROFILE_IS_GATE = "key_user_profile_is_gate";
    public static final String KEY_USER_CUSTOMER_TYPE = "key_user_customer_type";
    public static final String KEY_PREFERENCE_LAST_VERSION_CANNOT_RUN = "key_preference_last_version_cannot_run";
    public static final String KEY_PREFERENCE_IS_CANNOT_RUN = "key_preference_is_cannot_run";
    public static final String KEY_PREFERENCE_DATE_LAST_REQUEST_BONUS_AIRLINES_LIST = "key_preference_date_last_request_bonus_airlines_list";
    public static final String KEY_IMEI = "key_imei";

    /**
     * Default file name used by the one-argument init.
     */
    private static final String SP_NAME = "SHARED_PREFERENCES";
    public static final String DEV_HOST = "dev_host";

    /**
     * Null until init runs; every other method reads it without a check.
     */
    private SharedPreferences mPreferences;

    public void init(@NonNull Context context) {
        init(context, SP_NAME);
    }

    public void init(@NonNull Context context, @NonNull String name) {
        // MODE_PRIVATE keeps the file readable only by this app. Calling init again replaces the
        // handle, and each value stays in whichever file it was written to.
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Each put opens its own editor and applies it, so several puts are separate commits; storing
     * a different type under a key replaces the old value.
     */
    public void put(@NonNull String key, @NonNull String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void put(@NonNull String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void put(@NonNull String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void put(@NonNull String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    public void put(@NonNull String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    @NonNull
    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    @NonNull
    public String getString(@NonNull String key, @NonNull String defValue) {
        // If the key holds a non-string value, SharedPreferences throws ClassCastException rather
        // than returning the default; the same holds for the other typed getters.
        return mPreferences.getString(key, defValue);
    }

    /**
     * The getters without a default return 0, 0L, 0F or false for a missing key, which cannot be
     * told apart from a stored zero or false without contains.
     */
    public int getInt(@NonNull String key) {
        return getInt(key, 0);
    }

    public int getInt(@NonNull String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public long getLong(@NonNull String key) {
        return getLong(key, 0L);
    }

    public long getLong(@NonNull String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public float getFloat(@NonNull String key) {
        return getFloat(key, 0F);
    }

    public float getFloat(@NonNull String key, float defValue) {
        return mPreferences.getFloat(key, defValue);
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    /**
     * Removing a missing key does nothing; afterwards contains reports false and the getters
     * return their defaults.
     */
    public void remove(@NonNull String key) {
        mPreferences.edit().remove(key).apply();
    }

    /**
     * Reads the in-memory map, so it already reflects puts and removes whose disk writes are still
     * pending.
     */
    public boolean contains(@NonNull String key) {
        return mPreferences.contains(key);
    }
}
