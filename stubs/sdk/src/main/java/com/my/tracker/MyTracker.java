// Stand-in for the MyTracker SDK: keeps the api key, config, params and tracked events in memory (no network).
package com.my.tracker;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTracker {

    private static final MyTrackerParams trackerParams = new MyTrackerParams();
    private static final MyTrackerConfig trackerConfig = new MyTrackerConfig();
    private static final List<Map<String, String>> events = new ArrayList<>();
    private static String trackerId;
    private static Application application;

    private MyTracker() {
    }

    public static MyTrackerParams getTrackerParams() {
        return trackerParams;
    }

    public static MyTrackerConfig getTrackerConfig() {
        return trackerConfig;
    }

    /**
     * Only remembers the id and application; no session starts and nothing is sent.
     */
    public static synchronized void initTracker(String id, Application app) {
        trackerId = id;
        application = app;
    }

    public static void trackEvent(String name) {
        trackEvent(name, null);
    }

    public static synchronized void trackEvent(String name, Map<String, String> eventParams) {
        Map<String, String> event = eventParams == null ? new HashMap<>() : new HashMap<>(eventParams);
        event.put("event", name);
        // Events stay in this list for the life of the process and are never sent, unlike the
        // library.
        events.add(event);
    }

    public static void trackRegistrationEvent(String email, String userId) {
        trackEvent("registration", userEvent(email, userId));
    }

    public static void trackLoginEvent(String email, String userId) {
        trackEvent("login", userEvent(email, userId));
    }

    private static Map<String, String> userEvent(String email, String userId) {
        Map<String, String> params = new HashMap<>();
        if (email != null) params.put("email", email);
        if (userId != null) params.put("user_id", userId);
        return params;
    }
}
