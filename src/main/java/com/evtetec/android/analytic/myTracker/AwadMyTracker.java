/*
 * Sends events to MyTracker through a lazily created singleton, and on registration and login also
 * reports a user profile to YandexMetrica. init must run first, with the Application. Whenever
 * SessionManager reports auth data, the session email and user profile id go on events, on tracker
 * params, or into registration and login calls. Without auth data, events are sent with no user
 * fields.
 */
package com.evtetec.android.analytic.myTracker;

import android.app.Application;
import android.content.Context;

import com.evtetec.android.common.utils.SessionManager;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerParams;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import java.util.HashMap;

public class AwadMyTracker {

    private static volatile AwadMyTracker instance;
    private static final String MY_TRACKER_API_KEY = "MY_TRACKER_API_KEY_PLACEHOLDER";

    private AwadMyTracker() {
    }

    public static AwadMyTracker getInstance() {
        if (instance == null) {
            synchronized (AwadMyTracker.class) {
                if (instance == null) {
                    instance = new AwadMyTracker();
                }
            }
        }
        return instance;
    }

    /**
     * The context is cast to Application, so passing an Activity or other non-Application context
     * throws ClassCastException.
     */
    public void init(Context context) {
        MyTracker.getTrackerParams();
        // Configured before initTracker, so the buffering setting is in place when the tracker
        // starts.
        MyTracker.getTrackerConfig().setBufferingPeriod(60);
        MyTracker.initTracker(MY_TRACKER_API_KEY, (Application) context);
    }

    /**
     * Has no effect without auth data. Values set by an earlier call stay on the shared params
     * object.
     */
    public void setUserInfoMyTracker() {
        if (SessionManager.hasDataForAuth()) {
            MyTrackerParams trackerParams = MyTracker.getTrackerParams();
            trackerParams.setCustomUserId(SessionManager.getUserProfileId());
            trackerParams.setEmail(SessionManager.getEmail());
        }
    }

    /**
     * With auth data, this builds a fresh map and delegates to trackEventWithParams, which puts
     * the same two fields again. Without auth data, the event is sent with no parameters.
     */
    public void trackEvent(String event) {
        if (SessionManager.hasDataForAuth()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("email", SessionManager.getEmail());
            params.put("user_id", SessionManager.getUserProfileId());
            AwadMyTracker.getInstance().trackEventWithParams(event, params);
        } else {
            MyTracker.trackEvent(event);
        }
    }

    /**
     * The caller's map is changed in place: email and user_id overwrite any entries with those
     * keys. A null map throws only when auth data exists; otherwise it is passed through as given.
     */
    public void trackEventWithParams(String event, HashMap<String, String> params) {
        if (SessionManager.hasDataForAuth()) {
            params.put("email", SessionManager.getEmail());
            params.put("user_id", SessionManager.getUserProfileId());
        }
        MyTracker.trackEvent(event, params);
    }

    /**
     * The email argument is used only when there is no session. With a session, the session email
     * wins and a YandexMetrica profile with email, profile id and first name is also reported.
     * Example: no session and email "a@b" leads to trackRegistrationEvent("a@b", null).
     */
    public void trackRegistrationEvent(String email) {
        if (SessionManager.hasDataForAuth()) {
            HashMap<String, String> params = new HashMap<>();
            MyTracker.trackRegistrationEvent(SessionManager.getEmail(), SessionManager.getUserProfileId());

            YandexMetrica.reportUserProfile(UserProfile.newBuilder()
                    .apply(Attribute.customString("email").withValue(SessionManager.getEmail()))
                    .apply(Attribute.customString("profile").withValue(SessionManager.getUserProfileId()))
                    .apply(Attribute.customString("first_name").withValue(SessionManager.getUserName()))
                    .build()
            );

        } else if (email != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("email", email);
            MyTracker.trackRegistrationEvent(email, null);
        } else {
            MyTracker.trackRegistrationEvent(null, null);
        }
    }

    /**
     * Without auth data nothing is sent. With it, the YandexMetrica profile goes out before the
     * MyTracker login event.
     */
    public void trackLoginEvent() {
        if (SessionManager.hasDataForAuth()) {
            HashMap<String, String> params = new HashMap<>();

            String email = SessionManager.getEmail();
            String profileId = SessionManager.getUserProfileId();

            YandexMetrica.reportUserProfile(UserProfile.newBuilder()
                    .apply(Attribute.customString("email").withValue(SessionManager.getEmail()))
                    .apply(Attribute.customString("profile").withValue(SessionManager.getUserProfileId()))
                    .apply(Attribute.customString("first_name").withValue(SessionManager.getUserName()))
                    .build()
            );

            MyTracker.trackLoginEvent(email, profileId);
        }
    }


}
