/*
 * Keeps the signed-in user's session in PreferenceManager keys and local database tables, and
 * sends AppMetrica events enriched with that user's data. Login code calls save or saveUserInfo,
 * which write the credentials, name, bonus level, customer type, profile id and gate settings; the
 * getters read the same keys back with fixed defaults. The authorization flag read by
 * hasDataForAuth is written only by saveIsAuthorized. Logout runs clearAndDropTask, which calls
 * clearDataAndStopAutoLoadingService and then clearData, and restarts MainActivity in a new task.
 * Each analytics call builds a parameter map from the stored session and reports it once the
 * AppMetrica device id arrives.
 */
package com.evtetec.android.common.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtetec.android.App;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.MainActivity;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.notebook.refactor.PassengerCache;
import com.evtetec.android.main.account.orders.beans.OrderBean;
import com.evtetec.android.main.account.orders.beans.OrderListFlightBean;
import com.evtetec.android.main.account.orders.beans.OrderListHotelBean;
import com.evtetec.android.main.account.orders.utils.OrderAutoLoadBean;
import com.evtetec.android.main.account.profile.beans.ProfileCorporatorBean;
import com.evtetec.android.main.account.profile.beans.UserBean;
import com.evtetec.android.main.account.profile.beans.UserCustomerType;
import com.evtetec.android.main.beans.LikeAppData;
import com.evtetec.android.main.bonus.bean.BonusOperationInfoBean;
import com.evtetec.android.main.flights.beans.FlightsOrderDataCache;
import com.evtetec.core.analytics.AnalyticsTracker;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.evtetec.core.common.utils.PreferenceManager;
import com.evtetec.domain.models.auth.UserInfo;
import com.yandex.metrica.AppMetricaDeviceIDListener;
import com.yandex.metrica.YandexMetrica;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.threeten.bp.LocalDate;

public class SessionManager implements AnalyticsTracker {

    /**
     * Reads only the stored authorization flag. Neither save method sets it, so the flag needs its
     * own saveIsAuthorized call.
     */
    public static boolean hasDataForAuth() {
        return getIsAuthorized();
    }

    /**
     * When the flag is not set, LikeAppData.initSignedUser runs before any field is written. The
     * full name is stored as the last name, a space, then the first name.
     */
    public static void save(UserBean user, String email, String password) {
        if (!hasDataForAuth()) {
            LikeAppData.initSignedUser();
        }
        saveEmail(email);
        savePassword(password);
        saveFullName(user.getLastName() + " " + user.getFirstName());
        int bonusLevel;
        try {
            // Integer.parseInt throws NumberFormatException for a null value and for text such as
            // "gold", so either case stores bonus level 1.
            bonusLevel = Integer.parseInt(user.getBonusLevel());
        } catch (NumberFormatException numberFormatException) {
            bonusLevel = 1;
        }
        saveBonusLevel(bonusLevel);
        saveUserName(user.getName());
        saveUserCustomerType(user.getCustomerTypes());
        saveUserProfileId(user.getUserProfileId());
        saveUserProfile(user.getIsGateUser());
        savaUserProfileGateAuthPageUrl(user.getGateAuthorizationPageUrl());
    }

    /**
     * Unlike save, this checks for a null or blank bonus level before parsing and catches any
     * exception. It always stores the Physic customer type, a non-gate profile and a null gate
     * URL.
     */
    public static void saveUserInfo(UserInfo user, String email, String password) {
        if (!hasDataForAuth()) {
            LikeAppData.initSignedUser();
        }
        saveEmail(email);
        savePassword(password);
        saveFullName(user.getLastName() + " " + user.getFirstName());
        int bonusLevel;
        try {
            if (user.getBonusLevel() != null && !user.getBonusLevel().isBlank()) {
                bonusLevel = Integer.parseInt(user.getBonusLevel());
            } else {
                bonusLevel = 1;
            }
        } catch (Exception numberFormatException) {
            bonusLevel = 1;
        }
        saveBonusLevel(bonusLevel);
        saveUserName(user.getName());
        saveUserCustomerType(UserCustomerType.Physic);
        saveUserProfileId(user.getUserProfileId());
        saveUserProfile(false);
        savaUserProfileGateAuthPageUrl(null);
    }

    /**
     * unAuthorizeToServer receives the context before clearData removes the cookies and stored
     * credentials.
     */
    public static void clearDataAndStopAutoLoadingService(Context context) {
        unAuthorizeToServer(context);
        clearData();
    }

    private static void unAuthorizeToServer(Context context) {
    }

    /**
     * After this runs, getters fall back to their defaults: for example getIsAuthorized returns
     * false and getBonusLevel returns 1. clearAutoLoadCache empties the order tables first, then
     * the passenger, corporator, bonus operation and payment card tables are cleared.
     */
    public static void clearData() {
        App.Companion.getInstance().clearCookie();
        PreferenceManager.INSTANCE.remove("key_preference_email");
        PreferenceManager.INSTANCE.remove("key_preference_session_id");
        PreferenceManager.INSTANCE.remove("key_preference_is_authorized");
        PreferenceManager.INSTANCE.remove("key_preference_full_name");
        PreferenceManager.INSTANCE.remove("key_preference_user_name");
        PreferenceManager.INSTANCE.remove("key_preference_password");
        PreferenceManager.INSTANCE.remove("KEY_BONUS_LEVEL");
        PreferenceManager.INSTANCE.remove("key_user_profile_id");
        PreferenceManager.INSTANCE.remove("key_user_customer_type");
        PreferenceManager.INSTANCE.remove("key_date_create_account");
        PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");
        PreferenceManager.INSTANCE.remove("key_bonus_points");
        PreferenceManager.INSTANCE.remove("key_bonus_border_1");
        PreferenceManager.INSTANCE.remove("key_bonus_border_2");
        PreferenceManager.INSTANCE.remove("key_bonus_border_3");
        clearAutoLoadCache();
        DatabaseFactory.INSTANCE.clearTable(PassengerBean.class);
        DatabaseFactory.INSTANCE.clearTable(PassengerCache.class);
        DatabaseFactory.INSTANCE.clearTable(ProfileCorporatorBean.class);
        DatabaseFactory.INSTANCE.clearTable(BonusOperationInfoBean.class);
        DatabaseFactory.INSTANCE.clearTable(PaymentCardBean.class);
    }

    /**
     * Public, so cached order data can be dropped on its own while the session keys stay in place.
     */
    public static void clearAutoLoadCache() {
        DatabaseFactory.INSTANCE.clearTable(OrderAutoLoadBean.class);
        DatabaseFactory.INSTANCE.clearTable(OrderListFlightBean.class);
        DatabaseFactory.INSTANCE.clearTable(OrderListHotelBean.class);
        DatabaseFactory.INSTANCE.clearTable(OrderBean.class);
        DatabaseFactory.INSTANCE.clearTable(FlightsOrderDataCache.class);
    }

    public static void clearAndDropTask(Context context, int messageToShow) {
        clearDataAndStopAutoLoadingService(context);
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
        // Together they remove the existing activities, so Back cannot return to signed-in
        // screens, and they allow a non-activity context to start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("extras_clear_task_message", messageToShow);
        context.startActivity(intent);
    }

    /**
     * When a key is absent, email, user name, password and profile id return null, while the
     * session id and full name return an empty string.
     */
    public static String getEmail() {
        return PreferenceManager.INSTANCE.getString("key_preference_email", null);
    }

    public static String getSessionId() {
        return PreferenceManager.INSTANCE.getString("key_preference_session_id", "");
    }

    public static boolean getIsAuthorized() {
        return PreferenceManager.INSTANCE.getBoolean("key_preference_is_authorized", false);
    }

    public static String getFullName() {
        return PreferenceManager.INSTANCE.getString("key_preference_full_name", "");
    }

    public static String getUserName() {
        return PreferenceManager.INSTANCE.getString("key_preference_user_name", null);
    }

    public static String getPassword() {
        return PreferenceManager.INSTANCE.getString("key_preference_password", null);
    }

    public static int getBonusLevel() {
        return PreferenceManager.INSTANCE.getInt("KEY_BONUS_LEVEL", 1);
    }

    public static String getUserProfileId() {
        return PreferenceManager.INSTANCE.getString("key_user_profile_id", null);
    }

    public static boolean getUserProfileIsGate() {
        return PreferenceManager.INSTANCE.getBoolean("key_user_profile_is_gate", false);
    }

    public static String getUserProfileGateAuthUrl() {
        return PreferenceManager.INSTANCE.getString("key_user_profile_gate_auth_url");
    }

    public static boolean getIsPhysic() {
        return getUserCustomerType() == UserCustomerType.Physic;
    }

    /**
     * A missing key yields Physic. A stored name that matches no constant makes valueOf throw
     * IllegalArgumentException, which is caught and also yields Physic.
     */
    public static UserCustomerType getUserCustomerType() {
        UserCustomerType customerType;
        String type = PreferenceManager.INSTANCE.getString("key_user_customer_type", UserCustomerType.Physic.name());
        try {
            customerType = UserCustomerType.valueOf(type);
        } catch (Exception ex) {
            customerType = UserCustomerType.Physic;
        }
        return customerType;
    }

    public static long getDateCreateAccount() {
        Calendar defData = Calendar.getInstance();
        // Calendar months are zero-based, so 8 means the ninth month. Seconds and milliseconds
        // keep their current values, so this default changes slightly between calls.
        defData.set(2008, 8, 8, 1, 1);
        return PreferenceManager.INSTANCE.getLong("key_date_create_account", defData.getTimeInMillis());
    }


    public static void saveEmail(String email) {
        PreferenceManager.INSTANCE.put("key_preference_email", email);
    }

    public static void saveSessionId(String sessionId) {
        PreferenceManager.INSTANCE.put("key_preference_session_id", sessionId);
    }

    public static void saveIsAuthorized(boolean isAuthorized) {
        PreferenceManager.INSTANCE.put("key_preference_is_authorized", isAuthorized);
    }

    public static void saveFullName(String fullName) {
        PreferenceManager.INSTANCE.put("key_preference_full_name", fullName);
    }

    public static void saveUserName(String userName) {
        PreferenceManager.INSTANCE.put("key_preference_user_name", userName);
    }

    public static void savePassword(String password) {
        PreferenceManager.INSTANCE.put("key_preference_password", password);
    }

    public static void saveBonusLevel(int bonusLevel) {
        PreferenceManager.INSTANCE.put("KEY_BONUS_LEVEL", bonusLevel);
    }

    public static void saveUserProfileId(String userProfileId) {
        PreferenceManager.INSTANCE.put("key_user_profile_id", userProfileId);
    }

    public static void saveUserProfile(boolean isGate) {
        PreferenceManager.INSTANCE.put("key_user_profile_is_gate", isGate);
    }

    public static void savaUserProfileGateAuthPageUrl(String url) {
        PreferenceManager.INSTANCE.put("key_user_profile_gate_auth_url", url);
    }

    /**
     * Stores the enum name that getUserCustomerType parses back. The argument must be non-null
     * because name() is called on it, and renaming a constant makes previously stored values read
     * back as Physic.
     */
    public static void saveUserCustomerType(UserCustomerType userCustomerType) {
        PreferenceManager.INSTANCE.put("key_user_customer_type", userCustomerType.name());
    }

    public static void saveDateCreateAccount(long date) {
        PreferenceManager.INSTANCE.put("key_date_create_account", date);
    }

    /**
     * For a signed-in user the map holds email, profile, auth true, user_type and language.
     * Otherwise it holds only auth false, language and a fixed "Physic" user_type.
     */
    public static void sendAppMetricaAnalytics(String eventName) {
        if (hasDataForAuth()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("email", getEmail());
            map.put("profile", getUserProfileId());
            map.put("auth", true);
            map.put("user_type", getUserCustomerType().toString());
            map.put("language", App.Companion.getInstance().getDeviceData().getLanguageString());
            sendParamsToAppMetricaWithDeviceId(eventName, map);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("auth", false);
            map.put("language", App.Companion.getInstance().getDeviceData().getLanguageString());
            map.put("user_type", "Physic");
            sendParamsToAppMetricaWithDeviceId(eventName, map);
        }
    }

    public static void sendAppMetricaAnalytics(String eventName, String specialKey, String specialValue) {
        if (hasDataForAuth()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("email", getEmail());
            map.put("profile", getUserProfileId());
            map.put("auth", true);
            map.put("user_type", getUserCustomerType().toString());
            map.put("language", App.Companion.getInstance().getDeviceData().getLanguageString());
            // The special key is put last, so a specialKey such as "auth" overwrites the base
            // value.
            map.put(specialKey, specialValue);
            sendParamsToAppMetricaWithDeviceId(eventName, map);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("auth", false);
            map.put("language", App.Companion.getInstance().getDeviceData().getLanguageString());
            map.put("user_type", "Physic");
            map.put(specialKey, specialValue);
            sendParamsToAppMetricaWithDeviceId(eventName, map);
        }
    }

    public static void sendAppMetricaAnalytics(String eventName, HashMap<String, Object> eventParams) {
        if (hasDataForAuth()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("email", getEmail());
            map.put("profile", getUserProfileId());
            map.put("auth", true);
            map.put("user_type", getUserCustomerType().toString());
            map.put("language", App.Companion.getInstance().getDeviceData().getLanguageString());
            // Caller entries are copied after the base keys, so they overwrite base keys with the
            // same name. The caller's own map is not modified.
            for (String keyParam : eventParams.keySet()) {
                map.put(keyParam, eventParams.get(keyParam));
            }
            sendParamsToAppMetricaWithDeviceId(eventName, map);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("auth", false);
            map.put("language", App.Companion.getInstance().getDeviceData().getLanguageString());
            map.put("user_type", "Physic");
            for (String keyParam : eventParams.keySet()) {
                map.put(keyParam, eventParams.get(keyParam));
            }
            sendParamsToAppMetricaWithDeviceId(eventName, map);
        }
    }

    /**
     * Counts whole epoch days. Today and tomorrow both give "0" (day 0 is returned directly, and
     * day 1 minus 1 is 0). A date three days ahead gives "2", and yesterday gives "-2".
     */
    public static String daysBeforeFlight(LocalDate date) {
        LocalDate currentDate = LocalDate.now();
        long day = date.toEpochDay() - currentDate.toEpochDay();
        if (day == 0) {
            return "0";
        }
        return String.valueOf(day - 1);
    }

    /**
     * Unlike daysBeforeFlight, this subtracts nothing. Both calendars are cut to midnight on
     * clones, so the caller's Calendar is untouched, and the millisecond gap is divided by
     * TimeConverters.MILLISECONDS_IN_DAY and truncated to an int.
     */
    public static String daysBeforeHotel(Calendar date) {
        Calendar currentCalendar = (Calendar) Calendar.getInstance().clone();
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.set(Calendar.MILLISECOND, 0);
        Calendar cal = (Calendar) date.clone();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        int daysBefore = (int) ((cal.getTimeInMillis() - currentCalendar.getTimeInMillis()) / TimeConverters.MILLISECONDS_IN_DAY);
        return String.valueOf(daysBefore);
    }

    public static String dateFromCalendar(Calendar calendar) {
        // A new SimpleDateFormat is built on each call because that class is not thread-safe. The
        // pattern gives a four-digit year, then a two-digit month and day, separated by slashes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return format.format(calendar.getTime());
    }

    /**
     * The device id arrives asynchronously, and the event is reported only in onLoaded after "id"
     * is added; that "id" overwrites any caller entry with the same key. On error the event is
     * dropped and only the reason is logged.
     */
    private static void sendParamsToAppMetricaWithDeviceId(String eventName, final HashMap<String, Object> eventParams) {
        YandexMetrica.requestAppMetricaDeviceID(new AppMetricaDeviceIDListener() {
            @Override
            public void onLoaded(String deviceID) {
                eventParams.put("id", deviceID);
                YandexMetrica.reportEvent(eventName, eventParams);
            }

            @Override
            public void onError(AppMetricaDeviceIDListener.Reason reason) {
                Log.e("AppMetrica", reason.toString());
            }
        });
    }

    @Override
    public void trackEvent(String eventName, HashMap<String, Object> eventParams) {
        sendAppMetricaAnalytics(eventName, eventParams);
    }

}
