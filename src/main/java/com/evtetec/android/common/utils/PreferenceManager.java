/*
 * Wraps one SharedPreferences file behind an enum singleton and declares the key names other code
 * stores values under. init binds the file, named SHARED_PREFERENCES by default and opened in
 * private mode. Every put and get goes through the bound preferences, so init must run before any
 * of them or a NullPointerException follows. Writes use apply, so they return before reaching disk
 * while later reads already see them in memory. Getters without a default fall back to an empty
 * string, 0, 0.0f or false.
 */
package com.evtetec.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public enum PreferenceManager {

    /**
     * The single enum constant is the shared instance. mPreferences is mutable state on it, so a
     * later init rebinds every caller at once.
     */
    INSTANCE;

    public static final String KEY_PREFERENCE_LAST_APP_VERSION = "key_preference_last_app_version";
    public static final String KEY_PREFERENCE_IS_CANNOT_RUN = "key_preference_is_cannot_run";
    public static final String KEY_PREFERENCE_LAST_VERSION_CANNOT_RUN = "key_preference_last_version_cannot_run";
    public static final String KEY_PREFERENCE_EMAIL = "key_preference_email";
    public static final String KEY_PREFERENCE_PASSWORD = "key_preference_password";
    public static final String KEY_PREFERENCE_USER_NAME = "key_preference_user_name";
    public static final String KEY_PREFERENCE_LAST_UPDATE_ORDERS = "key_preference_last_update_orders"; // последнее время обновления ордеров в профиле

    public static final String KEY_PREFERENCE_TIP_TEXT_GPAY = "key_preference_tip_text_google_pay"; // ключ для флага, который покажет тип, о наличии гугл пей

    public static final String KEY_PREFERENCE_TIP_EDIT_PASSENGERS = "key_preference_tip_edit_passengers"; // ключ для отображения подсказки Edit Passengers
    public final static String KEY_PREFERENCE_TIP_EDIT_CREDIT_CARD = "key_preference_tip_edit_credit_card"; // ключ для подсказки о редактировании кредитной карты.

    public static final String KEY_DATE_CREATE_ACCOUNT = "key_date_create_account";

    public static final String KEY_COUNT_CHATS = "key_count_chats";

    /**
     * Unlike most keys this value is upper-case. Keys match by exact string, so it must stay as
     * written to find data already saved under it.
     */
    public static final String KEY_BONUS_LEVEL = "KEY_BONUS_LEVEL";
    public static final String KEY_BONUS_POINTS = "key_bonus_points";
    public static final String KEY_COUNT_BONUS_POINTS = "key_count_bonus_points";

    public static final String KEY_BONUS_BORDER_1 = "key_bonus_border_1";
    public static final String KEY_BONUS_BORDER_2 = "key_bonus_border_2";
    public static final String KEY_BONUS_BORDER_3 = "key_bonus_border_3";
    public static final String KEY_PREFERENCE_DATE_LAST_REQUEST_BONUS_AIRLINES_LIST = "key_preference_date_last_request_bonus_airlines_list";
    public static final String KEY_GOOGLE_PAY_GETAWAY_PROD = "key_google_pay_getaway_prod";
    public static final String KEY_GOOGLE_PAY_GETAWAY_TEST = "key_google_pay_getaway_test";
    public static final String KEY_GOOGLE_PAY_GETAWAY_MERCHANT_ID_PROD = "key_google_pay_getaway_merchant_id_prod";
    public static final String KEY_GOOGLE_PAY_GETAWAY_MERCAHNT_ID_TEST = "key_google_pay_getaway_merchant_id_test";

    /**
     * RegistredIdManager reads and writes this key to keep its device id across launches.
     */
    public static final String KEY_PREFERENCE_EXPONEA_REG_ID = "key_preference_exponea_reg_id";

    public static final String KEY_USER_PROFILE_ID = "key_user_profile_id";
    public static final String KEY_USER_CUSTOMER_TYPE = "key_user_customer_type";
    public static final String KEY_IMEI = "key_imei";

    public static final String KEY_LAST_UPDATE_PROMO_CITIES_UNIX = "key_last_update_promo_cities_unix";


    public static final String KEY_USER_PROFILE_IS_GATE = "key_user_profile_is_gate";
    public static final String KEY_USER_PROFILE_GATE_AUTH_URL = "key_user_profile_gate_auth_url";


    /*
        Флаг отображения экрана WELCOME для модуля regula
    */
    public static final String KEY_PREFERENCE_REGULA_SHOW_WELCOME_SCREEN = "key_preference_regula_show_welcome_screen";

    /*
        Флаг доступности сканирования документов через модуль regula
    */
    public static final String KEY_PREFERENCE_REGULA_AVALIABLE = "key_preference_regula_avaliable";

    @Deprecated
    public static final String KEY_PREFERENCE_IS_NEED_UPDATE_MENU = "key_preference_is_need_update_menu";

    private static final String SP_NAME = "SHARED_PREFERENCES";
    private SharedPreferences mPreferences;

    public void init(Context context) {
        init(context, SP_NAME);
    }

    /**
     * Calling this with another name switches all later reads and writes to that file. Values
     * already in the earlier file stay there and are no longer visible through this wrapper.
     */
    public void init(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Each put opens its own editor and applies one value. Several puts in a row are separate
     * writes, not one atomic batch.
     */
    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * A key stored with another type makes SharedPreferences throw ClassCastException. Each value
     * must be read with the getter matching the put that wrote it.
     */
    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    /**
     * A missing key and a stored 0 both return 0. Use contains when the difference matters.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public float getFloat(String key) {
        return getFloat(key, 0.0f);
    }

    public float getFloat(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Like put, the removal is applied asynchronously to disk but is visible to reads at once.
     */
    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }

    /**
     * Reports a key as present even when its stored value equals a getter's default, which the
     * getters alone cannot show.
     */
    public boolean contains(String key) {
        return mPreferences.contains(key);
    }
}
