// Stand-in for Google Analytics v4: one per process, gives trackers the install's client id (kept in SharedPreferences), no network.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final String clientId;

    private GoogleAnalytics(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("google_analytics", Context.MODE_PRIVATE);
        String id = prefs.getString("client_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("client_id", id).apply();
        }
        clientId = id;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Trackers made here carry only the tracking and client ids and send no hits, unlike the
     * library's.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, clientId);
    }
}
