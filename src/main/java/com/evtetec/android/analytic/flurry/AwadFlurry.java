/*
 * Wraps FlurryAgent behind a lazily created singleton. Plain, timed and parameterised events go
 * straight to the agent. A timed event begun with startFlurryTimeEvent is closed by
 * stopFlurryTimeEvent called with the same event name.
 */
package com.evtetec.android.analytic.flurry;

import com.flurry.android.FlurryAgent;

import java.util.Map;

public class AwadFlurry {

    private static volatile AwadFlurry instance;

    private AwadFlurry() {
    }

    public static AwadFlurry getInstance() {
        if (instance == null) {
            synchronized (AwadFlurry.class) {
                if (instance == null) {
                    instance = new AwadFlurry();
                }
            }
        }
        return instance;
    }

    public void sendFlurryEvent(String event) {
        FlurryAgent.logEvent(event);
    }

    public void startFlurryTimeEvent(String event) {
        // The true flag marks the event as timed. It stays open until endTimedEvent receives the
        // identical name.
        FlurryAgent.logEvent(event, true);
    }

    public void stopFlurryTimeEvent(String event) {
        FlurryAgent.endTimedEvent(event);
    }

    public void setFlurryEventWithParams(String event, Map<String, String> params) {
        FlurryAgent.logEvent(event, params);
    }

}
