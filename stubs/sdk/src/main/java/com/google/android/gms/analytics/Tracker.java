// Stand-in for a Google Analytics v4 tracker: its fields ("&tid" tracking id, "&cid" client id) read with get.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId, String clientId) {
        fields.put("&tid", trackingId);
        fields.put("&cid", clientId);
    }

    public String get(String key) {
        return fields.get(key);
    }
}
